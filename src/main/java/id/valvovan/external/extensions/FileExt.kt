/*
 * Copies bundled resources and streams into files under the app's private or external folders, and
 * reads them back. Images kept under filesDir/image-encrypted/quran/<quranId>/ are written either
 * by saveEncryptedQuranFile (Jetpack EncryptedFile) or by encrypt (a plain AES cipher stream), and
 * each writer has its own reader: readQuranImage or decrypt. A file has to be read back with the
 * same quranId and fileName it was written with. None of these functions creates that per-quranId
 * folder, so it must exist before any of them runs.
 */
package id.valvovan.external.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast

import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import com.google.gson.stream.JsonReader

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Copies the raw resource to filesDir/audio/notification/<resourceName>.mp3, creating the folder
 * first if it is missing; a read or write error is only printed.
 */
fun Context.copyFileToExternalStorage(resourceId: Int, resourceName: String) {
    val filePath = File(this.filesDir, "/audio/notification/")
    if (!filePath.exists()) try {
        filePath.mkdirs()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        // Copies in 1024-byte chunks, so a 2500-byte resource takes three writes: 1024, 1024 and
        // 452 bytes.
        this.resources.openRawResource(resourceId).also { inputStream ->
            FileOutputStream(File(filePath, "$resourceName.mp3")).let { out ->
                val buff = ByteArray(1024)
                var read: Int
                try {
                    while (inputStream.read(buff).also { read = it } > 0) {
                        out.write(buff, 0, read)
                    }
                } finally {
                    // Both streams are closed in finally, even when a write fails partway through.
                    inputStream.close()
                    out.close()
                }
            }
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * The name is a relative path, so the .json file is placed relative to the process's working
 * directory; an existing file is kept as it is, not emptied.
 */
fun createNewFile(name: String): String {
    val directory = "$name.json"
    File(directory).createNewFile()
    return directory
}

fun writeToFile(data: String, fileName: String) {
    val directory = createNewFile(fileName)
    try {
        // FileWriter opens the file in overwrite mode, so any earlier contents are replaced by
        // data.
        PrintWriter(FileWriter(directory)).use { out -> out.write(data) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Reads the whole file into one String, decoding it as UTF-8 in 1024-char chunks; use closes the
 * file stream even when the read fails.
 */
fun getJsonString(path: String): String {
    val fileInputStream = FileInputStream(File(path))
    return fileInputStream.use {
        val writer = StringWriter()
        val buffer = CharArray(1024)
        val reader = BufferedReader(InputStreamReader(it, "UTF-8"))
        var n: Int
        while (reader.read(buffer).also { n = it } != -1) {
            writer.write(buffer, 0, n)
        }
        writer.toString()
    }
}

fun Context.saveEncryptedQuranFile(quranId: String, fileByteStream: InputStream, fileName: String) {
    val encryptedFile = getEncryptedFile(quranId, fileName)
    val encryptedOutputStream = encryptedFile.openFileOutput()
    // The whole input is read into memory before being written; openFileOutput throws if a file
    // with this name already exists.
    encryptedOutputStream.write(fileByteStream.readBytes())
    encryptedOutputStream.flush()
    encryptedOutputStream.close()
}

/**
 * Each call builds the app's default master key, which is the same key every time, so a file
 * written through one call can be opened through a later one.
 */
fun Context.getEncryptedFile(quranId: String, fileName: String): EncryptedFile {
    val filePath = File(this.filesDir, "/image-encrypted/quran/$quranId/")

    val file = File(filePath, fileName)
    val masterKey = MasterKey.Builder(this.applicationContext)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()
    return EncryptedFile.Builder(
        this.applicationContext,
        file,
        masterKey,
        EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
    ).build()
}

fun Context.readQuranImage(quranId: String, fileName: String): Bitmap {
    val encryptedFile = getEncryptedFile(quranId, fileName)

    val inputStream = encryptedFile.openFileInput()
    val byteArrayOutputStream = ByteArrayOutputStream()

    // Reads the decrypted stream one byte at a time until -1.
    var i = inputStream.read()
    while (i != -1) {
        byteArrayOutputStream.write(i)
        i = inputStream.read()
    }
    val bytes = byteArrayOutputStream.toByteArray()
    val options = BitmapFactory.Options()
    // Bytes that don't decode as an image end in an exception here instead of a null return.
    val bmp: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    Log.d("TAG", "$bytes readQuranImage() called with: quranId = $quranId, fileName = $fileName ${bytes.size}")
    return bmp
}

fun Context.decrypt(quranId: String, fileName: String): Bitmap? {
    val path1 = File(this.filesDir, "/image-encrypted/quran/$quranId/")
    // The decrypted bytes go to decfile.png in the same folder, which each call overwrites.
    val input = FileInputStream(File(path1, fileName).path)
    val output =
        FileOutputStream(File(path1, "decfile.png").path)
    val keyValue = "AES_KEY_PLACEHOLDER".toByteArray()
    val aesKeyFromZipFile = SecretKeySpec(keyValue, "AES")
    val randomSecureRandom = SecureRandom()
    val bytes = randomSecureRandom.generateSeed(16)
    val pbeKeySpec = PBEKeySpec("password".toCharArray(), bytes, 872791, 128)
    val secretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512", "BC")
    val aesKeyFromPasswordFile = secretKey.generateSecret(pbeKeySpec)
    val bai = aesKeyFromZipFile.encoded
    Log.d("TAG", "${bai.size} $aesKeyFromZipFile decrypt() called with: quranId = $quranId, fileName = $fileName")
    val cipher = Cipher.getInstance("AES")
    cipher.init(Cipher.DECRYPT_MODE, aesKeyFromPasswordFile)
    val inputStream = CipherInputStream(input, cipher)
    val ibuffer = ByteArray(8)
    var n: Int
    // Copies through the cipher stream in 8-byte chunks until the stream reports -1.
    while (inputStream.read(ibuffer).also { n = it } != -1) {
            output.write(ibuffer, 0, n)
        }
    output.flush()
    output.close()
    inputStream.close()
    // The toast and the returned Bitmap depend on whether File(path1, fileName) exists, and a
    // Bitmap comes back only in that case.
    val decryptedFile = File(File(path1, fileName).path);
    if (decryptedFile.exists()) {
        Toast.makeText(this, "File decrypted successfully..", Toast.LENGTH_SHORT).show()
        return BitmapFactory.decodeFile(decryptedFile.path)
    } else {
        Toast.makeText(this, "File decrypted failed..", Toast.LENGTH_SHORT).show()
    }
    return null
}

/**
 * Writes the input to filesDir/image-encrypted/quran/<quranId>/<fileName>, encrypting it with an
 * AES cipher as it streams.
 */
fun Context.encrypt(quranId: String, fileByteStream: InputStream, fileName: String) {
    val path1 = File(this.filesDir, "/image-encrypted/quran/$quranId/")
    val output = FileOutputStream(File(path1, fileName).path)

    val keyValue = "AES_KEY_PLACEHOLDER".toByteArray()
    val aesKeyFromZipFile = SecretKeySpec(keyValue, "AES")

    val cipher = Cipher.getInstance("AES")
    cipher.init(Cipher.ENCRYPT_MODE, aesKeyFromZipFile)
    val inputStream = CipherOutputStream(output, cipher)
    val ibuffer = ByteArray(8)
    var n: Int
    while (fileByteStream.read(ibuffer).also { n = it } != -1) {
        inputStream.write(ibuffer, 0, n)
    }
    inputStream.flush()
    // The cipher writes its final block only when the stream is closed; flush alone does not write
    // it.
    inputStream.close()
    fileByteStream.close()
}

/**
 * Opens a file shipped in the app's assets, e.g. "qori.json". The caller closes the stream.
 */
fun Context.openFile(fileName: String): InputStream = assets.open(fileName)

/**
 * A streaming Gson reader over UTF-8 JSON; closing the reader closes the stream too.
 */
fun InputStream.readJson(): JsonReader = JsonReader(InputStreamReader(this, Charsets.UTF_8))

/**
 * An empty .jpg named after the current time, in the app's external pictures folder (the one a
 * FileProvider can hand to the camera app).
 */
fun Context.createCustomTempFile(): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    // createTempFile puts random digits between the timestamp and .jpg, so two calls within the
    // same second still get different files.
    return File.createTempFile(timeStamp, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
}

/**
 * Copies what the uri points at (a crop result, a gallery pick) into a new temp file.
 */
fun Uri.uriToFile(context: Context): File {
    val file = context.createCustomTempFile()
    // If the resolver returns no stream, the empty temp file is returned as it is.
    context.contentResolver.openInputStream(this)?.use { input ->
        FileOutputStream(file).use { output -> input.copyTo(output) }
    }
    return file
}

/**
 * Re-encodes the image as JPEG, lowering the quality in steps of 5 until it is at most 1 MB (or
 * the quality reaches 5), and writes it back to the same file, which is returned.
 */
fun File.reduceFileImage(): File {
    val bitmap = BitmapFactory.decodeFile(path)
    var quality = 100
    var bytes: ByteArray
    do {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        bytes = stream.toByteArray()
        quality -= 5
    } while (bytes.size > 1_000_000 && quality > 5)
    writeBytes(bytes)
    return this
}
