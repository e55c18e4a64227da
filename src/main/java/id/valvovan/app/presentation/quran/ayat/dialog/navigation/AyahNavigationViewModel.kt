/*
 * Empty view model that satisfies the dialog's BaseViewModel type parameter.
 */
package id.valvovan.app.presentation.quran.ayat.dialog.navigation

import id.valvovan.app.domain.base.BaseViewModel

class AyahNavigationViewModel : BaseViewModel()
