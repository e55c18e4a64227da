/*
 * Empty view model, needed only to satisfy the dialog's base class.
 */
package id.valvovan.app.presentation.search.result.selectayah

import id.valvovan.app.domain.base.BaseViewModel

class SearchSelectAyahViewModel : BaseViewModel()
