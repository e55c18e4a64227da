/*
 * Serves the search screen's data calls to the local repository; getListCategory hands back the
 * repository's navigation category list unchanged.
 */
package id.valvovan.app.presentation.quran.page.dialog.search

import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.data.local.model.NavigationTypeEntity

class SearchDialogViewModel(
   private val localRepository: LocalRepository
) : BaseViewModel() {

    fun getListCategory(): List<NavigationTypeEntity> {
        return localRepository.getListCategory()
    }

    fun checkAndPlayMurottal(surahId: Int, ayah: Int){
    }
}
