/*
 * Supplies a Koin ViewModelOwner that uses the activity as both view model store and saved-state
 * owner.
 */
package id.valvovan.app.presentation.home

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class HomeActivityViewModelOwnerProvider(private val activity: ComponentActivity) :
    () -> ViewModelOwner {

    override fun invoke() = ViewModelOwner.from(activity, activity)
}
