/*
 * Receives positive and negative clicks from a bottom sheet dialog, along with an integer data
 * type.
 */
package id.valvovan.app.presentation.custom

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface QBIDialogListener {
    fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int)
    fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int)
}
