/*
 * Wraps ActivityQuranAyatBinding.inflate as a function value that takes a LayoutInflater and
 * returns the inflated screen binding.
 */
package id.valvovan.app.presentation.quran.ayat

import android.view.LayoutInflater
import id.valvovan.app.databinding.ActivityQuranAyatBinding

internal object QuranAyatBindingInflater : (LayoutInflater) -> ActivityQuranAyatBinding {
    override fun invoke(p1: LayoutInflater): ActivityQuranAyatBinding {
        return ActivityQuranAyatBinding.inflate(p1)
    }

}
