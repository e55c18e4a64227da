// Stand-in for com.google.android.gms.auth.api.identity (play-services-auth): Identity,
// SignInClient, GetSignInIntentRequest, SignInCredential. Google sign-in can't run here: the
// sign-in intent opens LocalSignInActivity, which signs in a local test account at once and
// returns its ID token in the form `local-test:<email>`, which the stand-in server and the
// FirebaseAuth stand-in accept.
package com.google.android.gms.auth.api.identity

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context) = SignInClient(context)
}

class SignInClient internal constructor(private val context: Context) {
    fun getSignInIntent(request: GetSignInIntentRequest): Task<PendingIntent> = Tasks.forResult(
        PendingIntent.getActivity(
            context, 0, Intent(context, LocalSignInActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
    )

    /** As with Google's client, a result without a credential is an ApiException. */
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential =
        data?.getStringExtra(EXTRA_ID_TOKEN)?.let { SignInCredential(it) }
            ?: throw ApiException(Status.RESULT_INTERNAL_ERROR)
}

class GetSignInIntentRequest private constructor(val serverClientId: String?) {
    class Builder internal constructor() {
        private var serverClientId: String? = null

        fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun build() = GetSignInIntentRequest(serverClientId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class SignInCredential internal constructor(val googleIdToken: String?)

/** The sign-in "screen": picks the local test account and returns its credential. */
class LocalSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ID_TOKEN, "local-test:$LOCAL_TEST_EMAIL"))
        finish()
    }
}

private const val EXTRA_ID_TOKEN = "googleIdToken"
private const val LOCAL_TEST_EMAIL = "tester@example.com"
