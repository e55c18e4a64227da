/*
 * Parcelable model of a JSON response keyed data, payload and action.
 */
package id.valvovan.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and absent keys keep
 * these defaults.
 */
@Parcelize
data class TransactionDetailResponse(
    @SerializedName("data")
    var `data`: TransactionDetail = TransactionDetail(),

    @SerializedName("payload")
    var payload: String = "",

    @SerializedName("action")
    var action: Action = Action()
) : Parcelable
