/*
 * Empty view model that supplies the type PanduanHafalanActivity's base class needs.
 */
package id.valvovan.app.presentation.quran.panduan

import id.valvovan.app.domain.base.BaseViewModel

class PanduanHafalanViewModel : BaseViewModel()
