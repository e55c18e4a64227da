/*
 * Groups Android helpers for reading resources and theme state, tinting, showing or hiding the
 * soft keyboard, building and launching intents, using the clipboard and share sheet, showing
 * toasts, checking the network, and keeping files under the app's internal files directory. For
 * audio, isFileExist builds a zero-padded file name and creates filesDir/audio/qori/<qori>/, and
 * saveFileToStorage writes into that same directory without creating it. Calling isFileExist first
 * therefore ensures the target directory exists. Quran page images are read from
 * filesDir/image/quran/<id>/, and their numeric file names become page numbers.
 */
package id.valvovan.external.extensions

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

val Context.isLowRamDevice: Boolean
    get() = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

fun Context.getBoolean(@BoolRes res: Int) = resources.getBoolean(res)

fun Context.getColorCompat(color: Int): Int = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? =
    ContextCompat.getDrawable(this, res)

fun Context.getInteger(@IntegerRes res: Int) = resources.getInteger(res)

/**
 * Masking uiMode with UI_MODE_NIGHT_MASK leaves only the night bits, so only UI_MODE_NIGHT_YES
 * yields true and every other value counts as light.
 */
val Context.isDarkTheme: Boolean
    get() = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }

fun AppCompatImageView.setTint(color: Int) =
    this.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)

/**
 * Mutating the wrapped drawable keeps the tint from reaching other drawables that share its
 * constant state; callers must use the returned drawable instead of the receiver.
 */
fun Drawable.tint(@ColorInt color: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(wrappedDrawable, color)
    return wrappedDrawable
}

fun Drawable.tint(context: Context, @ColorRes color: Int): Drawable =
    tint(context.getColorCompat(color))

/**
 * The argument is looked up as a package name; only NameNotFoundException maps to false, and other
 * exceptions propagate.
 */
fun Context.appInstalled(uri: String): Boolean {
    val pm = packageManager
    return try {
        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
        true
    } catch (ignore: PackageManager.NameNotFoundException) {
        false
    }
}

fun Activity.hideSoftInput() {
    // When nothing has focus, a new unattached View is used, and its windowToken is null.
    val view = currentFocus ?: View(this)
    val im = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    im.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showSoftInput(edit: EditText) {
    // The field is made focusable in touch mode before requestFocus, because requestFocus fails
    // for a view that cannot take focus in the current mode.
    edit.isFocusable = true
    edit.isFocusableInTouchMode = true
    edit.requestFocus()
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(edit, 0)
}

inline fun <reified T : Any> Context.intent(): Intent =
    Intent(this, T::class.java)

/**
 * Runs body on a new explicit Intent for T, so extras and flags can be set before it is returned.
 */
inline fun <reified T : Any> Context.intent(
    body: Intent.() -> Unit
): Intent {

    val intent = Intent(this, T::class.java)
    body(intent)
    return intent
}

/**
 * newTask adds FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs to start an activity;
 * any exception, such as no app handling ACTION_VIEW, returns false.
 */
fun Context.browse(url: String, newTask: Boolean = false): Boolean {

    try {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)

            // This return leaves browse from inside apply, so it runs only after startActivity did
            // not throw.
            return true
        }

    } catch (e: Exception) {
        return false
    }
}

fun Context.copyText(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

fun Context.shareText(message: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
    shareIntent.type = "text/plain"
    startActivity(Intent.createChooser(shareIntent, null))
}

fun Context.openUrl(url: String) {
    try {
        // Failures are only logged by message, and the caller gets no result.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        logError(e.message.toString())
    }
}

fun Context.openWebPage(url: String): Boolean {
    val webpage: Uri = url.toWebUri()
    // Any exception while building or launching the Custom Tab yields false.
    return try {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent: CustomTabsIntent = builder.setShowTitle(true).build()
        customTabsIntent.launchUrl(this, webpage)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Show toast message
 * @receiver Context
 * @param text CharSequence to show
 * @param duration Int which is toast length
 * @return Unit, or null when the receiver is null
 */
fun Context?.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT): Unit? =
    this?.let {
        // With a null receiver, no toast is made and null is returned.
        Toast.makeText(it, text, duration).show()
    }

/**
 * Show toast message by resource id
 * @receiver Context
 * @param textId Int of string resource
 * @param duration Int which is toast length
 * @return Unit, or null when the receiver is null
 */
fun Context?.showToast(@StringRes textId: Int, duration: Int = Toast.LENGTH_SHORT): Unit? =
    this?.let { it.showToast(it.getString(textId), duration) }

/**
 * Pads both numbers to three digits and joins them, so surahId 2 and ayah 255 give 002255.mp3.
 */
fun Context.isFileExist(qori: String,surahId: Int, ayah: Int) : Boolean{
    val surah = String.format("%03d", surahId)
    val verse = String.format("%03d", ayah)
    val fileName = "$surah$verse.mp3"
    //Storage directory
    val rootDirectory = File(filesDir, "/audio/qori/${qori}/")
    //If the directory is not exist, it will create it
    if (!rootDirectory.exists()) {
        // mkdirs also creates audio/qori on a fresh install, where saveFileToStorage next writes.
        rootDirectory.mkdirs()
    }
    val file = File(rootDirectory, fileName)
    return file.exists()
}
/**
 * Copies the stream into the qori directory and returns the saved path, or an empty string on
 * IOException; inputStream is closed here in all cases.
 */
fun Context.saveFileToStorage(inputStream: InputStream, qoriName: String, fileName: String): String {
    var finalPath = ""
    try {
        //Storage directory
        val rootDirectory = File(filesDir, "/audio/qori/${qoriName}/")

        //The file for the audio
        val savedFile = File(rootDirectory, fileName)
        var outputStream: OutputStream? = null
        finalPath = try {
            outputStream = FileOutputStream(savedFile)
            val buffer = ByteArray(4096)
            var read: Int
            // read returns -1 at end of stream and otherwise holds the byte count actually filled,
            // so only that many bytes are written.
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
            savedFile.toString()
        } catch (e: IOException) {
            ""
        } finally {
            // If a close throws, finalPath keeps its empty value and the outer catch absorbs the
            // exception.
            inputStream.close()
            outputStream?.close()
        }
    } catch (e: IOException) {
    }
    return finalPath
}

/**
 * Parses each file name as a page number and sorts ascending, so 3.png and 1.png give [1, 3]; a
 * new or empty directory gives an empty list.
 */
fun Context.getQuranImage(quranId: String): List<Int> {
    val quranDirectory = File(filesDir, "/image/quran/${quranId}/")
    if (!quranDirectory.exists()) {
        try {
            quranDirectory.mkdirs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val files = quranDirectory.listFiles()
    return files?.map { it.nameWithoutExtension.toInt() }?.sorted()?.toList() ?: emptyList()
}

/**
 * Reuses getQuranImage, so this also creates the directory when it is missing.
 */
fun Context.getDownloadedQuranImageSize(quranId: String): Int {
    return getQuranImage(quranId).size
}

/**
 * True when there is an active network over Wi-Fi, mobile data or Ethernet.
 */
fun Context.isConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns false when there is no active network or its capabilities are null; only the
    // transport type is checked, not validated internet access.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}
