/*
 * Shows a bottom sheet that cannot be dismissed by the user and signs in with a Google account,
 * then hands the ID token to AuthViewModel. Tapping btnGoogle asks Identity for a sign-in intent
 * and starts it through the launcher registered below. A successful result yields a credential,
 * whose token goes to doLogin. The view model's authStatus then drives onLoginSuccess. btnLater
 * closes the sheet without signing in.
 */
package id.valvovan.app.presentation.auth

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogLoginBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.domain.router.showProgressDialog
import id.valvovan.app.presentation.custom.ProgressDialogFragment
import id.valvovan.external.extensions.logDebug
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showToast

/**
 * With every parameter defaulted there is a no-argument constructor, which the system uses to
 * recreate the sheet; a recreated sheet shows no title, and a login from it leads nowhere further.
 */
class LoginBottomDialog(
    val title: String = "",
    val listener: () -> Unit = {},
) : BaseBottomSheetDialogFragment<DialogLoginBinding, AuthViewModel>(
    DialogLoginBinding::inflate,
    classType = AuthViewModel::class
) {
    // This is registered while the fragment is being constructed because AndroidX only allows
    // result launchers to be registered before the fragment reaches STARTED.
    private val signInIntentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                // This throws ApiException when the returned intent carries no usable credential,
                // so the catch below reports the status code instead of crashing.
                val credential =
                    Identity.getSignInClient(requireContext()).getSignInCredentialFromIntent(result.data)

                showProgressDialog(ProgressDialogFragment(), true)
                viewModel.doLogin(credential.googleIdToken.toString())
            } catch (e: ApiException) {
                requireContext().showToast("Error ${e.statusCode} ${e.status}")
            }
        } else {
            requireContext().showToast("Error")
        }
    }


    override fun onInitUI(savedInstanceState: Bundle?) {
        // Back presses and outside taps no longer close the sheet, so the sheet closes only
        // through btnLater or the login result.
        isCancelable = false
        binding.apply {
            tvTitle.text = title
            btnGoogle.onClick {
                signIn()
            }
            btnLater.onClick {
                dismissDialog()
            }

        }

    }

    override fun onInitData() {
        // Each value emitted by authStatus goes to onLoginSuccess, whether it is true or false.
        observe(viewModel.authStatus) {
            onLoginSuccess(it)
        }

    }

    // The sheet is dismissed in both branches, and listener runs only when the login succeeded.
    private fun onLoginSuccess(success: Boolean) {
        dismissDialog()
        if (success) {
            listener.invoke()
            showProgressDialog(ProgressDialogFragment(), false)
        } else {
            showProgressDialog(ProgressDialogFragment(), false)
            requireContext().showToast("Something error")
        }
    }

    private fun signIn() {
        // The server client id comes from a string resource and is sent with the request so that
        // the returned credential carries an ID token for that id.
        val signInRequest: GetSignInIntentRequest = GetSignInIntentRequest.builder()
            .setServerClientId(getString(R.string.client_serverId))
            .build()
        // This call completes asynchronously. On failure only a debug log is written and the user
        // sees no message.
        Identity.getSignInClient(requireContext()).getSignInIntent(signInRequest)
            .addOnSuccessListener { pendingIntent ->
                try {
                    val intentSenderRequest: IntentSenderRequest =
                        IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    signInIntentResultLauncher.launch(intentSenderRequest)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
            .addOnFailureListener {
                logDebug("signInWithCredential:failure ${it.message}")


            }
    }


}
