/*
 * Models a transfer payload read from JSON; amounts, times and status codes stay raw strings, and
 * va_numbers becomes a list of VaNumber.
 */
package id.valvovan.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads the fields in constructor order. Because every parameter has a
 * default, Kotlin also emits a no-argument constructor, so keys absent from the JSON leave empty
 * strings or an empty list.
 */
@Parcelize
data class TransferPayload(

    @SerializedName("currency")
    var currency: String = "",

    @SerializedName("expire_time")
    var expireTime: String = "",

    @SerializedName("fraud_status")
    var fraudStatus: String = "",

    @SerializedName("gross_amount")
    var grossAmount: String = "",

    @SerializedName("merchant_id")
    var merchantId: String = "",

    @SerializedName("order_id")
    var orderId: String = "",

    @SerializedName("payment_type")
    var paymentType: String = "",

    @SerializedName("status_code")
    var statusCode: String = "",

    @SerializedName("status_message")
    var statusMessage: String = "",

    @SerializedName("transaction_id")
    var transactionId: String = "",

    @SerializedName("transaction_status")
    var transactionStatus: String = "",

    @SerializedName("transaction_time")
    var transactionTime: String = "",

    @SerializedName("permata_va_number")
    var permataVaNumber: String = "",

    @SerializedName("biller_code")
    var billerCode: String = "",

    @SerializedName("bill_key")
    var billKey: String = "",

    @SerializedName("va_numbers")
    var vaNumbers: List<VaNumber> = listOf()

) : Parcelable
