package id.valvovan.data.local.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contents of a QBIDialog. Resource ids of 0 mean "not given". type picks the layout, dataType
 * tells the host which dialog answered.
 */
@Parcelize
data class DialogEntity(
    var titleId: Int = 0,
    var messageId: Int = 0,
    var messageString: String = "",
    var imageId: Int = 0,
    var positiveId: Int = 0,
    var negativeId: Int = 0,
    var netralId: Int = 0,
    var positiveIcon: Int = 0,
    var negativeIcon: Int = 0,
    var type: Int = 0,
    var dataType: Int = 0,
    var dataString: String = ""
) : Parcelable {
    // QBIDialog reads these under the names of what they hold.
    val quranId: String get() = dataString
    val laterId: Int get() = netralId
    val positiveIconId: Int get() = positiveIcon
    val negativeIconId: Int get() = negativeIcon
}
