package id.valvovan.app.presentation.donation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.presentation.auth.AuthViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the donation and account tests share: the stand-in server, the app's own login, the screen
 * an activity starts next, and taps on list rows.
 */
object DonationRun {
    val server get() = AppRun.server

    /** Runs the main looper (and the network calls it waits for) until [condition] holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        assertTrue("timed out waiting for $what", AppRun.idleUntil(20_000, condition))
    }

    /** Signs in as the login dialog does: the app's AuthViewModel against the stand-in server. */
    fun signIn() {
        server
        val auth = AuthViewModel()
        auth.doLogin("local-test:tester@example.com")
        waitUntil("the login") { auth.authStatus.value == true }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        server
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The next [type] screen [from] starts, created and resumed with the intent the app built.
     * Other intents started before it (a permission request, say) are skipped.
     */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var started: Intent? = null
        waitUntil("${type.simpleName} to be started") {
            while (started == null) {
                val next = shadowOf(from).nextStartedActivity ?: break
                if (next.component?.className == type.name) started = next
            }
            started != null
        }
        return Robolectric.buildActivity(type, started).setup().get()
    }

    /**
     * The intent [from] launched for a result, handed to a real [type] screen. Robolectric keeps
     * one queue of started intents for the whole app, so earlier ones are skipped.
     */
    fun <T : Activity> nextForResult(from: Activity, type: Class<T>): Pair<T, Intent> {
        val launched = launchedForResult(from, type.simpleName) { it.component?.className == type.name }
        return Robolectric.buildActivity(type, launched).setup().get() to launched
    }

    fun launchedForResult(from: Activity, what: String, matches: (Intent) -> Boolean): Intent {
        var launched: Intent? = null
        waitUntil("$what to be started") {
            while (launched == null) {
                val next = shadowOf(from).nextStartedActivityForResult ?: break
                if (matches(next.intent)) launched = next.intent
            }
            launched != null
        }
        return launched!!
    }

    fun rows(list: RecyclerView): Int = list.adapter?.itemCount ?: 0

    /** Taps row [position], or the view [viewId] in it where the row listens there. */
    fun clickRow(list: RecyclerView, position: Int, viewId: Int = View.NO_ID) {
        list.scrollToPosition(position)
        waitUntil("row $position") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(4000))
            list.findViewHolderForAdapterPosition(position) != null
        }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == View.NO_ID) row else row.findViewById<View>(viewId)!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun fragment(activity: AppCompatActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag)
}
