/*
 * Wraps any API reply as a message, a data payload of type T and a code, and every one of them may
 * be null.
 */
package id.valvovan.data.remote.response

import com.google.gson.annotations.SerializedName

class BaseResponse<T> {
    @SerializedName("message")
    val message: String? = null

    @SerializedName("data")
    val data: T? = null

    @SerializedName("code")
    val code: Int? = null
}
