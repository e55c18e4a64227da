// Stand-in for com.google.firebase.auth (firebase-auth): FirebaseAuth, FirebaseUser,
// GoogleAuthProvider, AuthCredential, AuthResult. There is no Firebase here: the signed-in user is
// taken from the Google ID token of the credential, in the form `local-test:<email>` that the
// stand-in sign-in screen (com.google.android.gms.auth.api.identity) hands out, and kept in
// preferences until signOut, as Firebase keeps its user across restarts.
package com.google.firebase.auth

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseAuth private constructor(private val prefs: SharedPreferences) {
    val currentUser: FirebaseUser?
        get() = prefs.getString(KEY_EMAIL, null)?.let { FirebaseUser(it) }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val email = credential.idToken?.takeIf { it.startsWith(TOKEN_PREFIX) }
            ?.removePrefix(TOKEN_PREFIX)?.takeIf { it.isNotBlank() }
            ?: return Tasks.forException(IllegalArgumentException("Not a local test ID token"))
        prefs.edit().putString(KEY_EMAIL, email).apply()
        return Tasks.forResult(AuthResult(FirebaseUser(email)))
    }

    fun signOut() {
        prefs.edit().remove(KEY_EMAIL).apply()
    }

    companion object {
        private const val KEY_EMAIL = "email"
        private const val TOKEN_PREFIX = "local-test:"

        @JvmStatic
        fun getInstance() = FirebaseAuth(
            FirebaseApp.getInstance().context
                .getSharedPreferences("firebase_auth", Context.MODE_PRIVATE)
        )
    }
}

/** The local test account has no profile name: the name is the email's part before the @. */
class FirebaseUser internal constructor(val email: String) {
    val displayName: String
        get() = email.substringBefore('@')
}

class AuthCredential internal constructor(internal val idToken: String?)

class AuthResult internal constructor(val user: FirebaseUser)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken)
}
