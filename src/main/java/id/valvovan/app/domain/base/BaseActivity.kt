/*
 * Shared base for the app's activities. A subclass passes a function that inflates its view
 * binding and the class of its view model. onCreate inflates and shows the layout and stores the
 * intent extras. It then calls onInitUI and onInitData in that order and shows every error message
 * from the view model as a toast.
 */
package id.valvovan.app.domain.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.showToast
import id.valvovan.external.services.RemoteConfig
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseActivity<VB: ViewBinding, VM : BaseViewModel>(
    private val viewBinder: (LayoutInflater) -> ViewBinding,
    kClass: KClass<VM>
) : AppCompatActivity() {
    // setup CONSTANTS
    protected val TAG = javaClass.simpleName
    /**
     * The first read, in onCreate, inflates the layout. The cast is unchecked, so viewBinder must
     * return a VB or that first read throws. NONE skips locking because access stays on the main
     * thread.
     */
    val binding: VB by lazy(LazyThreadSafetyMode.NONE) {
        viewBinder(layoutInflater) as VB}
    /**
     * Resolved from Koin by kClass on first access and kept for this activity's lifetime.
     */
    val viewModel: VM by viewModel(clazz = kClass)
    protected val gson: Gson by inject()
    protected val remote: RemoteConfig by inject()

    // setup properties
    protected var dataReceived: Bundle? = null
    /**
     * Holds the same view as binding.root. It is null until onCreate has run.
     */
    protected var rootView: View? = null

    /**
     * Called after setContentView, so binding views already exist. savedInstanceState is null on a
     * first launch.
     */
    abstract fun onInitUI(savedInstanceState: Bundle?)
    abstract fun onInitData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        dataReceived = intent.extras
        rootView = binding.root

        onInitUI(savedInstanceState)
        onInitData()
        // Registered after both init hooks, so subclasses can rely on errors being shown as toasts
        // once onCreate returns.
        onErrorMessageObserver()
    }

    private fun onErrorMessageObserver() {
        observe(this, viewModel.errorMessage) {
            showToast(it)
        }
    }

    fun rotateScreen() {
        // Toggles orientation: portrait becomes landscape, and any other value, including
        // undefined, becomes portrait.
        requestedOrientation = if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

}
