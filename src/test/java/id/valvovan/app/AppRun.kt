package id.valvovan.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import id.valvovan.app.presentation.player.service.PlayerService
import id.valvovan.stubs.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What the tests and the start share: the stand-in server on 127.0.0.1 with the app's base URLs
 * pointed at it, the app's own launcher intent, the next screen it starts, and screenshots.
 */
object AppRun {
    val server: StandInServer by lazy { pointAt(StandInServer.start(0)) }

    /** Points the app's three base URLs at [server]. */
    fun pointAt(server: StandInServer) = server.also {
        listOf("source", "media", "api").forEach { System.setProperty("valvovan.${it}Url", server.url(it)) }
    }

    val app: ValvoVanApp get() = RuntimeEnvironment.getApplication() as ValvoVanApp

    /**
     * The app's launcher intent. Robolectric, as the host, also gives the device an id and answers
     * bindService for the app's PlayerService with the binder of a real instance, as the system would.
     */
    fun launcherIntent(): Intent {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val intent = Intent(app, PlayerService::class.java)
        val service = Robolectric.buildService(PlayerService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PlayerService::class.java), service.onBind(intent)
        )
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Runs the main looper (and the background work it waits for) until [done] or [millis] pass. */
    fun idleUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** The activity that [from] started, created and resumed as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        // Activities started before it (a permission request, say) are passed over.
        idleUntil {
            while (intent == null) {
                val started = shadowOf(from).nextStartedActivity ?: break
                if (started.component?.className == type.name) intent = started
            }
            intent != null
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
