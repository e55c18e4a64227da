/*
 * Parses the receiver JSON string into a Target, using a new Gson instance on each call.
 */
@file:JvmName("BannerEntityKt")

package id.valvovan.data.remote.response

import com.google.gson.Gson

fun String.toTarget(): Target {
    return Gson().fromJson<Target>(
        this, Target::class.java
    )
}
