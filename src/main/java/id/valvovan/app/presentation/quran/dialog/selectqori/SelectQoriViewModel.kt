/*
 * Declares no members, so every call the dialogs make resolves in BaseViewModel.
 */
package id.valvovan.app.presentation.quran.dialog.selectqori

import id.valvovan.app.domain.base.BaseViewModel

class SelectQoriViewModel : BaseViewModel()
