/*
 * Extension functions show dialog fragments in the calling fragment's child fragment manager,
 * tagged by the dialog's simple class name, with optional arguments. The progress variant either
 * shows the dialog with a loading message or finds a dialog by that same tag and dismisses it.
 */
package id.valvovan.app.domain.router

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.valvovan.app.R

fun Fragment.showDialogOf(fragment: DialogFragment, bundle : Bundle? = null) {
    val fragmentTag = fragment.javaClass.simpleName
    bundle?.let { fragment.arguments = it }

    // showNow commits synchronously, so the dialog is in the manager once this returns.
    fragment.showNow(this.childFragmentManager, fragmentTag)
}

fun Fragment.showBottomSheetDialogOf(fragment: BottomSheetDialogFragment, bundle : Bundle? = null) {
    val fragmentTag = fragment.javaClass.simpleName
    bundle?.let { fragment.arguments = it }

    fragment.showNow(this.childFragmentManager, fragmentTag)
}

fun Fragment.showProgressDialog(fragment: DialogFragment, isShow: Boolean, message : String = getString(R.string.msg_loading_data)) {
    try {
        val supportFragmentManager = this.childFragmentManager
        val fragmentTag = fragment.javaClass.simpleName

        val bundle = Bundle()
        bundle.putString("loadingMessageKey", message)

        if (isShow) {
            fragment.arguments = bundle
            fragment.showNow(supportFragmentManager, fragmentTag)
        } else {
            // Lookup goes by class-name tag, so hiding works with any instance of the shown
            // dialog's class.
            val fragmentDialog = supportFragmentManager.findFragmentByTag(fragmentTag)
            if (fragmentDialog != null) {
                (fragmentDialog as DialogFragment).dismiss()
            }
        }
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
}
