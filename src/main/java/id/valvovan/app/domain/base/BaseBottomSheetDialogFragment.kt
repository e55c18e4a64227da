package id.valvovan.app.domain.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.showToast
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet counterpart of BaseDialogFragmentVM: subclasses pass the binding inflater and the
 * ViewModel class, and fill in onInitUI and onInitData.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding, VM : BaseViewModel>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    classType: KClass<VM>
) : BottomSheetDialogFragment() {

    /**
     * Built on first access and cached. NONE skips locking, so first access must be on the main
     * thread.
     */
    protected val binding: VB by lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater(layoutInflater, null, false)
    }
    protected val viewModel: VM by viewModel(clazz = classType)

    protected var dataReceived: Bundle? = null

    abstract fun onInitUI(savedInstanceState: Bundle?)
    abstract fun onInitData()

    /**
     * Arguments are copied before any view exists, so lazy fields reading dataReceived see them
     * whenever they are first used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataReceived = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Error toasts only start once onInitUI and onInitData have run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitUI(savedInstanceState)
        onInitData()
        observe(this, viewModel.errorMessage) { requireContext().showToast(it) }
    }

    fun dismissDialog() {
        // Does not throw after state is saved, but the dismissal can be lost on restore.
        dismissAllowingStateLoss()
    }
}
