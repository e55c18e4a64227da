package id.valvovan.app.domain.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog with a view binding but no view model, such as the progress dialog.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val viewBinder: (LayoutInflater) -> VB
) : DialogFragment() {

    /**
     * Built on first access and cached. NONE skips locking, so first access must be on the main
     * thread.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) { viewBinder(layoutInflater) }

    protected var dataReceived: Bundle? = null

    abstract fun onInitUI(savedInstanceState: Bundle?)
    abstract fun onInitData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataReceived = arguments
        onInitUI(savedInstanceState)
        onInitData()
    }
}
