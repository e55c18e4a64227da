/*
 * Lets the user edit their profile: it asks the view model for the current profile, fills the
 * name, email and phone fields, and saves the edited name, phone and an optional new photo. A
 * photo comes from the gallery or the camera, picked in a bottom sheet whose positive button opens
 * the gallery and negative button the camera. Either source is handed to UCrop for a square crop,
 * and the resulting file is kept in getFile until save. The camera path records its target file
 * path before launching, so the camera callback can find the photo.
 */
package id.valvovan.app.presentation.profile.edit

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yalantis.ucrop.UCrop
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityEditProfileBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.showImageChooserDialog
import id.valvovan.app.domain.router.showLocationConfirmationDialog
import id.valvovan.app.domain.router.showProgressDialog
import id.valvovan.app.presentation.custom.ProgressDialogFragment
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.profile.ProfileViewModel
import id.valvovan.data.remote.response.ProfileData
import id.valvovan.external.extensions.CAMERA_PERMISSION_CODE
import id.valvovan.external.extensions.askCameraPermission
import id.valvovan.external.extensions.createCustomTempFile
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.isCameraPermissionGranted
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.reduceFileImage
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showToast
import id.valvovan.external.extensions.uriToFile
import java.io.File

class EditProfileActivity :
    BaseActivity<ActivityEditProfileBinding, ProfileViewModel>(
        ActivityEditProfileBinding::inflate,
        ProfileViewModel::class
    ),
    QBIDialogListener {

    /**
     * Set in startTakePhoto just before the camera launches and read only when the camera returns
     * OK; reading it earlier throws because it is lateinit.
     */
    private lateinit var currentPhotoPath: String
    /**
     * Photo to upload on save, null meaning no image is sent. It first holds the raw camera file,
     * then the cropped file once UCrop succeeds; if a crop after a camera shot is cancelled, the
     * uncropped camera file stays here.
     */
    private var getFile: File? = null

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupListener()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            initToolbar(toolbar)
            setTitle(getString(R.string.action_change_profile))
        }
    }

    private fun setupListener() {
        binding.formPhoneNumber.addInputType(InputType.TYPE_CLASS_PHONE)
        binding.formPhoneNumber.addFocusListener()

        // Email is shown read-only and is never passed to updateProfile.
        binding.formEmail.setEnable(false)

        binding.formFullname.addFocusListener()
        // The callback's text decides the save button state: an empty full name disables it and
        // tints it with button_disable, any other text enables it with teal_300.
        binding.formFullname.addBorderListener {
            val enable = it.toString().isNotEmpty()

            binding.btnSave.isEnabled = enable
            binding.btnSave.backgroundTintList = ContextCompat.getColorStateList(
                binding.btnSave.context,
                if (enable) R.color.teal_300 else R.color.button_disable
            )
        }

        binding.tvChangeProfile.onClick {
            showImageChooserDialog()
        }

        binding.btnSave.onClick {
            // The image is reduced only when a photo was chosen; otherwise null goes to
            // updateProfile.
            val newBody = if (getFile != null) getFile?.reduceFileImage() else null
            viewModel.updateProfile(
                newBody,
                binding.formFullname.getTextValue(),
                binding.formPhoneNumber.getTextValue()
            )
        }
    }

    override fun onInitData() {
        // Observers are attached before getProfile so the loading state and profile it produces
        // reach the screen.
        observe(viewModel.profileLiveData, ::onProfileDataReceived)
        observe(viewModel.isLoading, ::onLoadingData)
        observe(viewModel.isUploading, ::onUploadingData)

        viewModel.getProfile()
    }

    private fun onLoadingData(isLoading: Boolean) {
        // While loading, the shimmer shows and the content and bottom container hide; false swaps
        // them back.
        binding.shimmer.showIf(isLoading)
        binding.content.showIf(!isLoading)
        binding.containerBottomSheet.showIf(!isLoading)
    }

    private fun onUploadingData(isUploading: Boolean) {
        showProgressDialog(ProgressDialogFragment(), isUploading, getString(R.string.msg_uploading_data))
    }

    private fun onProfileDataReceived(data: ProfileData) {
        setupProfileData(data)
    }

    private fun setupProfileData(data: ProfileData) {
        binding.ivProfile.loadAndScale(data.image)
        binding.formFullname.setStaticInfo(getString(R.string.title_fullname), data.name, true)
        binding.formEmail.setStaticInfo(getString(R.string.title_email), data.email)
        binding.formPhoneNumber.setStaticInfo(getString(R.string.title_whatsapp), data.phone, true)
    }

    /**
     * A null uri makes this a no-op. Crops are forced to 1:1 with a circular mask and a max bitmap
     * size of 300, and always write to the same cache file, so each crop overwrites the previous
     * one.
     */
    private fun startCrop(uri: Uri? = null) {
        uri?.let {
            val option = UCrop.Options()
            option.setMaxBitmapSize(300)
            option.withAspectRatio(1f, 1f)
            option.setCircleDimmedLayer(true)
            option.setActiveControlsWidgetColor(getColorCompat(R.color.teal_300))
            option.setToolbarWidgetColor(getColorCompat(R.color.teal_300))
            option.setStatusBarColor(getColorCompat(R.color.teal_400))

            UCrop.of(it, Uri.fromFile(File(cacheDir, "qbi_cache.jpg")))
                .withOptions(option)
                .start(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 103: camera permission request
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // Counts as granted only when no entry is PERMISSION_DENIED, so an empty result array
            // also starts the camera.
            if (!grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                startTakePhoto()
            } else {
                showLocationConfirmationDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful UCrop result is handled here; camera and gallery results arrive
        // through the launchers below. The error branch does not check the request code.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            data?.let { responseIntent ->
                val resultUri = UCrop.getOutput(responseIntent)
                resultUri?.let { uri ->
                    getFile = uri.uriToFile(this)
                    binding.ivProfile.setImageBitmap(BitmapFactory.decodeFile(getFile?.absolutePath))
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val error = data?.let { UCrop.getError(it) }
            // With no intent or no error, the toast text becomes the string "null".
            showToast(error?.message.toString())
        }
    }

    private fun startGallery() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"
        val chooser = Intent.createChooser(intent, getString(R.string.action_choose_a_picture))
        launcherIntentGallery.launch(chooser)
    }

    private fun startTakePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.resolveActivity(packageManager)

        val imageFile = application.createCustomTempFile()

        // The FileProvider authority is the package name, so the camera app gets a content URI for
        // the temp file rather than a file path.
        val imageUri: Uri = FileProvider.getUriForFile(
            this@EditProfileActivity,
            application.packageName,
            imageFile
        )
        currentPhotoPath = imageFile.absolutePath
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

        launcherIntentCamera.launch(intent)
    }

    /**
     * Launchers are created as fields during construction, since registerForActivityResult must be
     * called before the activity starts.
     */
    private val launcherIntentCamera = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Rebuilds the file from the path saved in startTakePhoto and sends it to crop; a
            // cancelled capture leaves getFile unchanged.
            val myFile = File(currentPhotoPath)
            getFile = myFile
            startCrop(Uri.fromFile(myFile))
        }
    }

    private val launcherIntentGallery = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // The cast throws if the result carries no data URI.
            val selectedImg = it.data?.data as Uri
            startCrop(selectedImg)
        }
    }

    /**
     * Positive button always opens the gallery; dataType is ignored.
     */
    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        startGallery()
        dialogFragment.dismiss()
    }

    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        // With permission already granted the camera opens at once; otherwise the request is sent
        // and onRequestPermissionsResult opens the camera later. The dialog is dismissed in both
        // cases.
        if (isCameraPermissionGranted()) {
            Log.d(
                TAG,
                "isCameraPermissionGranted() called with: dialogFragment = $dialogFragment, dataType = $dataType"
            )
            startTakePhoto()
        } else {
            Log.d(
                TAG,
                "askCameraPermission() called with: dialogFragment = $dialogFragment, dataType = $dataType"
            )
            askCameraPermission()
        }
        dialogFragment.dismiss()
    }
}
