// Stand-in for com.google.firebase.FirebaseApp (firebase-common). Firebase can't run here: the
// app's Firebase calls go to the plain stand-ins beside this file, and this one only keeps the
// application context they work with.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(internal val context: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        /** Each Application (a new one per Robolectric test) gets a fresh app. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            FirebaseApp(context.applicationContext).also { instance = it }

        // As in Firebase, using a service before initializeApp is an error.
        internal fun getInstance(): FirebaseApp =
            instance ?: throw IllegalStateException("Default FirebaseApp is not initialized")
    }
}
