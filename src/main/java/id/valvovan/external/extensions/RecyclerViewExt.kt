package id.valvovan.external.extensions

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.external.utilities.CenterLayoutManager

/**
 * Gives the list a linear layout manager, vertical unless isVertical is false (the banner row).
 */
fun Context.setupRecyclerViewList(recyclerView: RecyclerView, isVertical: Boolean = true) {
    recyclerView.layoutManager = LinearLayoutManager(
        this,
        if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
        false
    )
}

/**
 * Vertical list whose smooth scrolls bring the target row to the centre, at a speed the caller
 * can change through CenterLayoutManager.setScrollSpeed.
 */
fun Context.setupRecyclerViewListCenterLM(recyclerView: RecyclerView) {
    recyclerView.layoutManager = CenterLayoutManager(this)
}

fun setupRecyclerViewGrid(context: Context, recyclerView: RecyclerView, spanCount: Int) {
    recyclerView.layoutManager = GridLayoutManager(context, spanCount)
}

/**
 * Space below every row but the last; space is in dp.
 */
class VerticalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = parent.context.dp2px(space)
        }
    }
}

/**
 * The same space around every row: top only for the first row, so neighbours share one gap.
 * space is in dp.
 */
class CommonItemSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val px = parent.context.dp2px(space)
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = px
        outRect.left = px
        outRect.right = px
        outRect.bottom = px
    }
}

/**
 * Equal gaps of space dp between the cells of a spanCount-column grid and none at the outer
 * edges: each cell takes its share of the gaps on its left and right.
 */
class GridItemDecorator(context: Context, space: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    private val spacePx = context.dp2px(space)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Column c gets c/n of a gap on its left and (n-1-c)/n on its right, which makes every
        // cell the same width.
        outRect.left = column * spacePx / spanCount
        outRect.right = spacePx - (column + 1) * spacePx / spanCount
        if (position >= spanCount) outRect.top = spacePx
    }
}
