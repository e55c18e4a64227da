/*
 * Adapts the binding's static inflate into a function value, so code expecting a
 * LayoutInflater-to-binding function can take this object.
 */
package id.valvovan.app.presentation.quran.page

import android.view.LayoutInflater
import id.valvovan.app.databinding.ActivityQuranPageBinding

object ActivityQuranPageBindingInflater :
    (LayoutInflater) -> ActivityQuranPageBinding {
    override fun invoke(layoutInflater: LayoutInflater) = ActivityQuranPageBinding.inflate(layoutInflater)
}
