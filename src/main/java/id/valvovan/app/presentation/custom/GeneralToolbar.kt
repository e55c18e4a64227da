/*
 * Wraps the toolbar layout and exposes its MaterialToolbar for callers to configure. Titles go to
 * a separate text view in that layout.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import id.valvovan.app.databinding.LayoutToolbarBinding

class GeneralToolbar(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private val binding =
        LayoutToolbarBinding.inflate(
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, this, true
        )

    /**
     * Reassigning this var only changes the reference and leaves the inflated toolbar in place.
     */
    var toolbar: MaterialToolbar = binding.toolbar

    /**
     * Writes the toolbarTitle text view, not the MaterialToolbar's own title.
     */
    fun setTitle(title: String) {
        binding.toolbarTitle.text = title
    }
}
