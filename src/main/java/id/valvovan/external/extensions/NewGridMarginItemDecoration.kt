/*
 * Adds dp spacing around RecyclerView grid items: every item gets right and bottom space, and only
 * items on the leading edges also get top or left space, so gaps are equal between and around
 * items. spanCount is used as a modulus, so it must be at least 1.
 */
package id.valvovan.external.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NewGridMarginItemDecoration(
    private val spaceSize: Float,
    private val spanCount: Int = 1,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        when (orientation) {
            RecyclerView.VERTICAL ->{
                // Position 0 is the first row and in column 0, so it gets top and left space.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spaceSize.dpToPx(view.resources).toInt()
                    outRect.left = spaceSize.dpToPx(view.resources).toInt()
                } else {
                    // With spanCount 3, positions 1 and 2 get top space, and positions 3 and 6
                    // start a row and get left space.
                    if (parent.getChildAdapterPosition(view) < spanCount) {
                        outRect.top = spaceSize.dpToPx(view.resources).toInt()
                        outRect.top = spaceSize.dpToPx(view.resources).toInt()
                    }
                    if (parent.getChildAdapterPosition(view) % spanCount == 0) {
                        outRect.left = spaceSize.dpToPx(view.resources).toInt()
                    }
                }
            }
            else -> {
                // Horizontal grids fill columns first: with spanCount 2, positions 0 and 1 form
                // the first column and get left space, while 0, 2 and 4 sit in the top row.
                if (parent.getChildAdapterPosition(view) < spanCount) {
                    outRect.left = spaceSize.dpToPx(view.resources).toInt()
                }
                if (parent.getChildAdapterPosition(view) % spanCount == 0) {
                    outRect.top = spaceSize.dpToPx(view.resources).toInt()
                }
            }
        }
        // spaceSize is in dp. Every item gets right and bottom space.
        outRect.right = spaceSize.dpToPx(view.resources).toInt()
        outRect.bottom = spaceSize.dpToPx(view.resources).toInt()
    }
}
