/*
 * Inflates the home screen's view binding from the given LayoutInflater, with no parent view.
 */
package id.valvovan.app.presentation.home

import android.view.LayoutInflater
import id.valvovan.app.databinding.ActivityHomeBinding

@Suppress("FunctionName")
internal fun ActivityHomeBindingInflater(layoutInflater: LayoutInflater): ActivityHomeBinding {
    return ActivityHomeBinding.inflate(layoutInflater)
}
