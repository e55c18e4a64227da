package id.valvovan.external.showcase

import android.view.View

/**
 * Where a step's text box goes relative to its target.
 */
enum class ShowCaseContentPosition { TOP, BOTTOM }

/**
 * One step of a guide: the view to point at (null when it is not on screen), its title and text.
 */
class ShowCaseObject(
    val target: View?,
    val title: String,
    val content: String,
    val position: ShowCaseContentPosition
)
