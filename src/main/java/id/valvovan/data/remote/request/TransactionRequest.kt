/*
 * Holds a transaction's amount, contact and program fields, each named for JSON by SerializedName.
 */
package id.valvovan.data.remote.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary-constructor properties; isAnonymous
 * stays an Int, so JSON carries a number.
 */
@Parcelize
data class TransactionRequest (
    @SerializedName("amount") var amount:Long = 0,
    @SerializedName("desc") var desc:String = "",
    @SerializedName("email") var email:String = "",
    @SerializedName("is_anonymous") var isAnonymous:Int = 0,
    @SerializedName("name") var name:String = "",
    @SerializedName("phone") var phone:String = "",
    @SerializedName("program_id") var programId:String = "",
    @SerializedName("type") var type:String = "",
    @SerializedName("source") var source:String = ""
) : Parcelable
