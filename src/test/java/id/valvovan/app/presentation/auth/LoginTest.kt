package id.valvovan.app.presentation.auth

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.identity.LocalSignInActivity
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.domain.router.isLoggedIn
import id.valvovan.app.presentation.campaign.DetailCampaignActivity
import id.valvovan.app.presentation.donation.DonationActivity
import id.valvovan.app.presentation.donation.DonationRun
import id.valvovan.app.presentation.donation.DonationRun.waitUntil
import id.valvovan.data.local.session.DataSession
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 6: a guest who taps "infaq" gets the login sheet; Google sign-in (the stand-in) and the
     * server login store the token, and the sheet goes on to the donation screen.
     */
    @Test
    fun guestLogsInWithGoogleAndGoesOnToDonate() {
        val (detail, _) = openGoogleSignIn()

        // The sign-in screen answers with its credential, as the system would hand it back.
        val signIn = Robolectric.buildActivity(LocalSignInActivity::class.java).setup().get()
        detail.activityResultRegistry.dispatchResult(
            shadowOf(detail).lastIntentSenderRequest.requestCode,
            Activity.RESULT_OK,
            shadowOf(signIn).resultIntent
        )

        DonationRun.next(detail, DonationActivity::class.java)
        assertTrue(isLoggedIn())
        assertTrue(DataSession().getToken().orEmpty().startsWith("Bearer "))
    }

    /** A login the server refuses closes the sheet and its progress dialog, signed out. */
    @Test
    fun refusedLoginLeavesNoProgressDialog() {
        val (detail, sheet) = openGoogleSignIn()

        // A credential whose ID token the server does not accept.
        detail.activityResultRegistry.dispatchResult(
            shadowOf(detail).lastIntentSenderRequest.requestCode,
            Activity.RESULT_OK,
            Intent().putExtra("googleIdToken", "expired-token")
        )

        waitUntil("the sheet and its progress dialog to close") {
            !sheet.isAdded && detail.supportFragmentManager.fragments.none { it is DialogFragment }
        }
        assertFalse(isLoggedIn())
    }

    /** The login sheet, open while its screen is recreated (turned, say), is recreated with it. */
    @Test
    fun loginSheetIsRecreatedWithItsScreen() {
        DonationRun.server
        val screen = Robolectric.buildActivity(
            DetailCampaignActivity::class.java,
            Intent(AppRun.app, DetailCampaignActivity::class.java).putExtra("program_id", "prg-1")
        ).setup()
        waitUntil("the program") { screen.get().binding.tvCampaignTitle.text.isNotEmpty() }
        screen.get().binding.btnInfaq.performClick()
        waitUntil("the login sheet") { DonationRun.fragment(screen.get(), "LoginBottomDialog") != null }

        screen.recreate()
        waitUntil("the recreated sheet") { DonationRun.fragment(screen.get(), "LoginBottomDialog") is LoginBottomDialog }
    }

    /** A guest's "infaq" on a program opens the login sheet, whose Google button asks for sign-in. */
    private fun openGoogleSignIn(): Pair<DetailCampaignActivity, LoginBottomDialog> {
        val detail = DonationRun.start(
            DetailCampaignActivity::class.java,
            Intent(AppRun.app, DetailCampaignActivity::class.java).putExtra("program_id", "prg-1")
        )
        waitUntil("the program") { detail.binding.tvCampaignTitle.text.isNotEmpty() }
        assertFalse(isLoggedIn())

        detail.binding.btnInfaq.performClick()
        val sheet = DonationRun.fragment(detail, "LoginBottomDialog") as LoginBottomDialog
        sheet.requireView().findViewById<android.view.View>(R.id.btn_google).performClick()
        waitUntil("the sign-in screen") { shadowOf(detail).lastIntentSenderRequest != null }
        return detail to sheet
    }
}
