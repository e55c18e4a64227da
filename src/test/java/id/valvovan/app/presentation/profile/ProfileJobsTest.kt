/*
 * Robolectric tests of the profile and edit-profile screens. Each test signs in through
 * DonationRun, starts the screen and waits for the account data to arrive before acting. Logout
 * and the photo source choice both go through the dialog tagged "QBIDialog": btn_action confirms
 * logout or picks the gallery, and btn_left_action picks the camera. Results from the gallery,
 * camera and crop screens are handed back with receiveResult, in that order, before the photo is
 * saved. tearDown stops Koin after each test.
 */
package id.valvovan.app.presentation.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.domain.router.isLoggedIn
import id.valvovan.app.presentation.donation.DonationRun
import id.valvovan.app.presentation.donation.DonationRun.waitUntil
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.profile.edit.EditProfileActivity
import id.valvovan.data.local.session.DataSession
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        // Sign-in comes before the screen starts, so the screen loads the signed-in account.
        DonationRun.signIn()
        val profile = DonationRun.start(ProfileActivity::class.java)
        // The email is filled in asynchronously, so the test waits for it instead of reading it at
        // once.
        waitUntil("the profile") { profile.binding.tvEmail.text.toString() == "tester@example.com" }

        shadowOf(profile).clickMenuItem(R.id.menu_logout)
        // The !! fails the test if no dialog with that tag is showing.
        val confirm = DonationRun.fragment(profile, "QBIDialog")!!
        confirm.requireView().findViewById<View>(R.id.btn_action).performClick()

        waitUntil("the home screen") {
            // peekNextStartedActivity reads the next started intent without consuming it.
            shadowOf(profile).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name
        }
        // Logout must clear both the logged-in state and the stored token.
        assertFalse(isLoggedIn())
        assertNull(DataSession().getToken())
    }

    /** Job 13: a new name and phone, saved, are what the server then returns for the profile. */
    @Test
    fun editedProfileIsSavedOnTheServer() {
        DonationRun.signIn()
        val edit = DonationRun.start(EditProfileActivity::class.java)
        val name = edit.binding.formFullname.findViewById<EditText>(R.id.et_form)
        // The fields are filled in asynchronously; waiting for the loaded name keeps the edits
        // below from being made before that load.
        waitUntil("the profile") { name.text.isNotEmpty() }

        name.setText("Budi Santoso")
        edit.binding.formPhoneNumber.findViewById<EditText>(R.id.et_form).setText("6281234567890")
        edit.binding.btnSave.performClick()

        // The check reads the profile the view model holds after the save, not the form fields.
        waitUntil("the saved profile") { edit.viewModel.profileLiveData.value?.name == "Budi Santoso" }
        assertEquals("6281234567890", edit.viewModel.profileLiveData.value?.phone)
    }

    /** Job 13's photo: a picture from the gallery, cropped square, is uploaded as the new photo. */
    @Test
    fun galleryPhotoIsCroppedAndUploaded() {
        DonationRun.signIn()
        val edit = DonationRun.start(EditProfileActivity::class.java)
        waitUntil("the profile") { edit.viewModel.profileLiveData.value != null }
        // The old image value is kept so the upload can be proved by a change.
        val before = edit.viewModel.profileLiveData.value!!.image

        edit.binding.tvChangeProfile.performClick()
        val chooser = DonationRun.fragment(edit, "QBIDialog")!!
        chooser.requireView().findViewById<View>(R.id.btn_action).performClick()
        // The gallery is expected as a chooser intent sent for result; the returned intent is what
        // the result is matched to.
        val gallery = DonationRun.launchedForResult(edit, "the gallery") { it.action == Intent.ACTION_CHOOSER }

        val picture = File(edit.cacheDir, "picked.png")
        // A 300×200 PNG is written to the cache, giving the crop step a real, non-square image
        // file.
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers RESULT_OK with the file URI as if the gallery returned it, which should start
        // the crop screen.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // Returns the crop activity and its request; the click below targets the second child of
        // the crop layout's root view group.
        val (crop, cropRequest) = DonationRun.nextForResult(edit, UCropActivity::class.java)
        ((crop.window.decorView.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup)
            .getChildAt(1).performClick()
        // UCropActivity's recorded result code and intent are passed back to the edit screen
        // unchanged.
        shadowOf(edit).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        edit.binding.btnSave.performClick()
        waitUntil("the uploaded photo") {
            // With let, a null image counts as not yet uploaded, as does an unchanged one.
            edit.viewModel.profileLiveData.value?.image.let { it != null && it != before }
        }
    }

    /** Job 13's other source: with the camera allowed, its photo file goes to the same crop step. */
    @Test
    fun cameraPhotoGoesToTheCrop() {
        DonationRun.signIn()
        // Granting CAMERA up front lets the camera choice launch directly.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CAMERA)
        val edit = DonationRun.start(EditProfileActivity::class.java)
        waitUntil("the profile") { edit.viewModel.profileLiveData.value != null }

        edit.binding.tvChangeProfile.performClick()
        DonationRun.fragment(edit, "QBIDialog")!!.requireView().findViewById<View>(R.id.btn_left_action).performClick()
        val camera = DonationRun.launchedForResult(edit, "the camera") { it.action == MediaStore.ACTION_IMAGE_CAPTURE }

        // The camera intent carries the output URI; the test writes a 200×300 JPEG there as a
        // camera app would.
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        edit.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The photo is at the output URI, so an empty result intent is enough.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, Intent())

        val (crop, _) = DonationRun.nextForResult(edit, UCropActivity::class.java)
        val source = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!
        // The crop input must point at the non-empty file the camera step wrote.
        assertTrue(File(source.path!!).length() > 0)
    }
}
