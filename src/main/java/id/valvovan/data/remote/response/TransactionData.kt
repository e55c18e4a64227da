/*
 * Wraps a reply's order_id key in a parcelable, Gson-mapped object.
 */
package id.valvovan.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionData(

	@field:SerializedName("order_id")
	var orderId: String = ""

) : Parcelable
