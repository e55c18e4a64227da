/*
 * Wraps Koin's getViewModel call for SettingsViewModel in a function object, keeping the
 * qualifier, state, owner and parameter suppliers together so they can be passed along as one
 * value.
 */
package id.valvovan.app.presentation.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import id.valvovan.app.presentation.settings.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeActivitySettingsViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) :
    () -> SettingsViewModel {

    /**
     * Resolves through the activity on every call; the owner supplier picks the view model store,
     * so the same owner gives back the same instance.
     */
    override fun invoke() =
        activity.getViewModel<SettingsViewModel>(
            qualifier,
            state,
            owner,
            SettingsViewModel::class,
            parameters
        )
}
