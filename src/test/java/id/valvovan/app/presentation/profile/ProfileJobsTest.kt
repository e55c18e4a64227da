package id.valvovan.app.presentation.profile

import android.view.View
import android.widget.EditText
import id.valvovan.app.R
import id.valvovan.app.domain.router.isLoggedIn
import id.valvovan.app.presentation.donation.DonationRun
import id.valvovan.app.presentation.donation.DonationRun.waitUntil
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.profile.edit.EditProfileActivity
import id.valvovan.data.local.session.DataSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Job 12: the profile shows the signed-in account; logout, once confirmed, goes home. */
    @Test
    fun profileShowsTheAccountAndLogsOut() {
        DonationRun.signIn()
        val profile = DonationRun.start(ProfileActivity::class.java)
        waitUntil("the profile") { profile.binding.tvEmail.text.toString() == "tester@example.com" }

        shadowOf(profile).clickMenuItem(R.id.menu_logout)
        val confirm = DonationRun.fragment(profile, "QBIDialog")!!
        confirm.requireView().findViewById<View>(R.id.btn_action).performClick()

        waitUntil("the home screen") {
            shadowOf(profile).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name
        }
        assertFalse(isLoggedIn())
        assertNull(DataSession().getToken())
    }

    /** Job 13: a new name and phone, saved, are what the server then returns for the profile. */
    @Test
    fun editedProfileIsSavedOnTheServer() {
        DonationRun.signIn()
        val edit = DonationRun.start(EditProfileActivity::class.java)
        val name = edit.binding.formFullname.findViewById<EditText>(R.id.et_form)
        waitUntil("the profile") { name.text.isNotEmpty() }

        name.setText("Budi Santoso")
        edit.binding.formPhoneNumber.findViewById<EditText>(R.id.et_form).setText("6281234567890")
        edit.binding.btnSave.performClick()

        waitUntil("the saved profile") { edit.viewModel.profileLiveData.value?.name == "Budi Santoso" }
        assertEquals("6281234567890", edit.viewModel.profileLiveData.value?.phone)
    }
}
