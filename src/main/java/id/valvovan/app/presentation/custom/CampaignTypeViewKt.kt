/*
 * Styles a MaterialButton as the infaq action, switching its corner radius, tint and label on a
 * single enabled flag.
 */
@file:JvmName("CampaignTypeViewKt")

package id.valvovan.app.presentation.custom

import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import id.valvovan.app.R

/**
 * Both branches set the same three properties. Calling it again with the other flag therefore
 * replaces the previous style completely.
 */
fun MaterialButton.setupInfaqButton(isEnable: Boolean) {
    isEnabled = isEnable
    if(isEnable) {
        setCornerRadiusResource(R.dimen.dimen4)
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.button_enable_red)
        text = context.getString(R.string.action_infaq_now)
    } else {
        setCornerRadiusResource(R.dimen.dimen18)
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.button_disable)
        text = context.getString(R.string.action_program_end)
    }
}
