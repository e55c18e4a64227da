package id.valvovan.external.showcase

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import id.valvovan.external.R
import id.valvovan.external.extensions.dp2px

/**
 * Shows a guide one step at a time over the activity: the target is outlined and a box with the
 * step's title and text sits above or below it. onComplete runs when the last step is closed;
 * tag names the guide for the caller's ShowCasePreference bookkeeping.
 */
object showCaseDialog {

    fun show(
        activity: FragmentActivity,
        tag: String,
        steps: ArrayList<ShowCaseObject>,
        onComplete: () -> Unit = {}
    ) {
        showStep(activity, steps, 0, onComplete)
    }

    private fun showStep(
        activity: FragmentActivity,
        steps: List<ShowCaseObject>,
        index: Int,
        onComplete: () -> Unit
    ) {
        if (index >= steps.size) {
            onComplete()
            return
        }
        val step = steps[index]
        val isLast = index == steps.lastIndex
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))
            // The window starts at the screen's top-left corner, so screen coordinates of the
            // target can be used as margins inside it.
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val root = FrameLayout(activity)
        val margin = activity.dp2px(16)

        // The target's place on screen, which is also its place in this window.
        val location = IntArray(2)
        val target = step.target
        target?.getLocationOnScreen(location)
        if (target != null && target.width > 0) {
            root.addView(FrameLayout(activity).apply {
                background = GradientDrawable().apply {
                    setStroke(activity.dp2px(2), Color.WHITE)
                    cornerRadius = activity.dp2px(8).toFloat()
                }
            }, FrameLayout.LayoutParams(target.width, target.height).apply {
                leftMargin = location[0]
                topMargin = location[1]
            })
        }

        val box = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(margin, margin, margin, margin)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = activity.dp2px(8).toFloat()
            }
            addView(TextView(activity).apply {
                text = step.title
                setTextColor(Color.BLACK)
                textSize = 16f
            })
            addView(TextView(activity).apply {
                text = step.content
                setTextColor(Color.DKGRAY)
                textSize = 14f
            })
            addView(Button(activity).apply {
                text = activity.getString(if (isLast) R.string.action_understand else R.string.action_lanjutkan)
                setOnClickListener {
                    dialog.dismiss()
                    showStep(activity, steps, index + 1, onComplete)
                }
            }, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.END })
        }

        val boxParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = margin
            rightMargin = margin
        }
        val screenHeight = activity.resources.displayMetrics.heightPixels
        when {
            target == null -> boxParams.gravity = Gravity.CENTER
            // Below the target: the box starts under its bottom edge.
            step.position == ShowCaseContentPosition.BOTTOM ->
                boxParams.topMargin = location[1] + target.height + margin
            // Above the target: the box ends over its top edge.
            else -> {
                boxParams.gravity = Gravity.BOTTOM
                boxParams.bottomMargin = screenHeight - location[1] + margin
            }
        }
        root.addView(box, boxParams)

        dialog.setContentView(root)
        dialog.setCancelable(false)
        dialog.show()
    }
}
