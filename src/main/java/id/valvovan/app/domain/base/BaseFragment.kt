package id.valvovan.app.domain.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.showToast
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses pass the binding inflater and the ViewModel class, as for BaseActivity.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    kClass: KClass<VM>
) : Fragment() {

    /**
     * Inflated again in every onCreateView: a pager may destroy and recreate the view while the
     * fragment itself is kept.
     */
    lateinit var binding: VB
        private set
    val viewModel: VM by viewModel(clazz = kClass)

    protected var dataReceived: Bundle? = null

    abstract fun onInitUI(savedInstanceState: Bundle?)
    abstract fun onInitData()

    /**
     * Arguments are copied here, before any view exists, so lazy fields reading dataReceived see
     * them whenever they are first used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataReceived = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Error toasts only start once onInitUI and onInitData have run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitUI(savedInstanceState)
        onInitData()
        // Tied to the view, so a recreated view does not add a second observer.
        observe(viewLifecycleOwner, viewModel.errorMessage) { requireContext().showToast(it) }
    }
}
