/*
 * Extension functions for Android views: converting dp to pixels and applying margins, switching
 * visibility directly or through slide transitions, attaching click listeners, setting up a
 * toolbar, and choosing prayer-time icons and border colors. The margin helper goes through the
 * generic layoutParams helper, which runs its block only when the view's params match the
 * requested type. Every dp conversion reads the context's display metrics. Each slide helper
 * starts a delayed transition on the given root layout before changing visibility, so that change
 * becomes the animated end state.
 */
package id.valvovan.external.extensions

import android.content.Context
import android.content.res.Resources
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import id.valvovan.external.R
import id.valvovan.external.listener.OnDoubleClickListener
import id.valvovan.external.utilities.TillingDrawable
import java.util.Locale

fun View.margin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // Margins are written only when the params are MarginLayoutParams; otherwise the call does
    // nothing. A null argument leaves that side's margin as it was.
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.run { leftMargin = dpToPx(this) }
        top?.run { topMargin = dpToPx(this) }
        right?.run { rightMargin = dpToPx(this) }
        bottom?.run { bottomMargin = dpToPx(this) }
    }
}

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // The reified type check also fails for null params, so the block is skipped rather than
    // throwing.
    if (layoutParams is T) block(layoutParams as T)
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)
/**
 * toInt truncates: 1dp at density 1.5 gives 1.5, which becomes 1px.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp, resources.displayMetrics
).toInt()

/**
 * Rounded to whole pixels, unlike dpToPx: 1dp at density 1.5 gives 2px.
 */
fun Context.dp2px(dp: Int): Int = Math.round(
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
)

/**
 * Unrounded pixels for any number of dp, for callers that only have Resources at hand.
 */
fun Number.dpToPx(resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resources.displayMetrics)

fun TextView.setTextSizeByDimen(size: Float) {
    // The value is always read as sp, so 14 becomes 14sp, scaled by density and the user's font
    // scale.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

fun View.setImageTile(
    @DrawableRes imageId: Int
) {
    // If the drawable cannot be resolved, the background is set to null, which clears any existing
    // background.
    background = AppCompatResources.getDrawable(context, imageId)?.let { TillingDrawable(it) }
}

inline fun <T : View> T.onClick(crossinline block: () -> Unit) {
    setOnClickListener { block() }
}

inline fun <T : View> T.onClick(crossinline onDoubleClick: () -> Unit, crossinline onSingleCLick: () -> Unit) {
    // Both lambdas are routed through OnDoubleClickListener, which decides whether a click counts
    // as single or double.
    setOnClickListener(object : OnDoubleClickListener() {
        override fun onDoubleClick(v: View?) = onDoubleClick()
        override fun onSingleClick(v: View?) = onSingleCLick()
    })
}

inline fun <T : View> T.onLongClick(crossinline block: () -> Boolean) {
    // The lambda's result is the listener's return value; returning true consumes the long click.
    setOnLongClickListener { block() }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * This is the inverse of showIf: passing true (the default) hides the view and frees its layout
 * space.
 */
fun View.goneIf(isShow: Boolean = true) {
    if (isShow) gone() else show()
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, unlike GONE.
 */
fun View.invisibleIf(isInvisible: Boolean = true) {
    if (isInvisible) invisible() else show()
}

fun View.showIf(isShow: Boolean = true) {
    if (isShow) show() else gone()
}

fun View.visibleIf(isShow: Boolean = true) {
    // Unlike showIf, passing false keeps the view's space by making it INVISIBLE.
    visibility = if (isShow) View.VISIBLE else View.INVISIBLE
}

fun View.slideUpGone(rootLayout: ViewGroup) {
    val transition: Transition = Slide(Gravity.TOP)
    transition.duration = 1000
    transition.addTarget(this)
    // The transition must start before gone() so the current state is recorded; addTarget limits
    // the slide to this view, and the other views in rootLayout change without it.
    TransitionManager.beginDelayedTransition(rootLayout, transition)
    gone()
}

fun View.slideUpShow(rootLayout: ViewGroup) {
    val transition: Transition = Slide(Gravity.BOTTOM)
    transition.duration = 1000
    transition.addTarget(this)
    TransitionManager.beginDelayedTransition(rootLayout, transition)
    show()
}

fun View.slideDownShow(rootLayout: ViewGroup) {
    // This is the faster 500 ms pair: the view enters from the top here and leaves toward the
    // bottom in slideDownGone.
    val transition: Transition = Slide(Gravity.TOP)
    transition.duration = 500
    transition.addTarget(this)
    TransitionManager.beginDelayedTransition(rootLayout, transition)
    show()
}

fun View.slideDownGone(rootLayout: ViewGroup) {
    val transition: Transition = Slide(Gravity.BOTTOM)
    transition.duration = 500
    transition.addTarget(this)
    TransitionManager.beginDelayedTransition(rootLayout, transition)
    gone()
}

fun AppCompatActivity.initToolbar(toolbar: MaterialToolbar) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Setting an empty title hides the activity label, and the up arrow calls onBackPressed.
    supportActionBar?.title = ""
    toolbar.setNavigationOnClickListener { onBackPressed() }
}

fun AppCompatImageView.loadPrayIcon(prayName: String) {
    // Matching ignores case, so "Subuh" selects ic_subuh. An unrecognised name leaves the current
    // drawable unchanged.
    when (prayName.lowercase(Locale.getDefault())) {
        "imsak" -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_imsak))
        "subuh" -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_subuh))
        "terbit" -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_terbit))
        "dhuha" -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dhuha))
        "dzuhur" -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_zuhur))
        "ashar" -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ashar))
        "maghrib" -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_maghrib))
        "isya" -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_isya))
    }
}

fun MaterialTextView.setBorderColor(cardView: MaterialCardView, isError: Boolean) {
    // dp2px rounds, so the 1dp stroke is 2px at density 1.5.
    cardView.setStrokeWidth(cardView.context.dp2px(1))
    cardView.setStrokeColor(cardView.context.getColorCompat(if (isError) R.color.red else R.color.teal_300))
    this.setTextColor(this.context.getColorCompat(if (isError) R.color.red else R.color.grey_900))
}

fun AppCompatEditText.setBorderColor(
    cardView: MaterialCardView,
    condition: Boolean,
    @ColorRes colorTrue: Int = R.color.red,
    @ColorRes colorFalse: Int = R.color.teal_300
) {
    cardView.setStrokeWidth(cardView.context.dp2px(1))
    // A true condition selects colorTrue (red by default). Unlike the MaterialTextView overload,
    // this one leaves the text color unchanged.
    cardView.setStrokeColor(cardView.context.getColorCompat(if (condition.not()) colorFalse else colorTrue))
}
