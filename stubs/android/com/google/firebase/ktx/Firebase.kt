// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx): the receiver of the
// `Firebase.analytics`, `Firebase.auth`, ... extension properties of the other stand-ins.
package com.google.firebase.ktx

object Firebase
