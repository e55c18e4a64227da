/*
 * Builds a dialog fragment's view from a binding factory, resolves view models, Gson and
 * RemoteConfig through Koin, and runs a fixed setup order. When the view exists, onViewCreated
 * stores the root view and arguments, dims the dialog, then calls the subclass's onInitUI, then
 * onInitData, and only then starts showing view-model error messages as toasts. Both viewModel and
 * sharedViewModel resolve the same view-model class.
 */
package id.valvovan.app.domain.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import id.valvovan.app.R
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.showToast
import id.valvovan.external.services.RemoteConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseDialogFragmentVM<VB : ViewBinding, VM : BaseViewModel>(
    private val viewBinder: (LayoutInflater) -> ViewBinding,
    kClass: KClass<VM>
) : DialogFragment() {

    @Suppress("UNCHECKED_CAST")
    protected val binding by lazy(LazyThreadSafetyMode.NONE) { viewBinder(layoutInflater) as VB }

    protected val viewModel by viewModel(clazz = kClass)
    protected val sharedViewModel by sharedViewModel(clazz = kClass)

    protected val gson: Gson by inject()
    protected val remote: RemoteConfig by inject()

    protected var rootView: View? = null
    protected var dataReceived: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = binding.root
        dataReceived = arguments
        // Dimming happens before subclass setup runs.
        setDarkerBackground()
        onInitUI(savedInstanceState)
        onInitData()
        onErrorMessageObserver()
    }

    // Shows every error message from the view model as a toast
    private fun onErrorMessageObserver() {
        observe(this, viewModel.errorMessage) { requireContext().showToast(it) }
    }

    abstract fun onInitUI(savedInstanceState: Bundle?)

    abstract fun onInitData()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = requireDialog().window
        // The dialog exists by now, so requireDialog does not throw here.
        window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    private fun setDarkerBackground() {
        dialog?.window?.run {
            val params = attributes
            // Dims the content behind the dialog to 70%.
            params?.dimAmount = 0.7f
        }
    }

    fun dismissDialog() {
        // Dismisses even after state is saved, instead of throwing.
        this.dismissAllowingStateLoss()
    }
}
