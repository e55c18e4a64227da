/*
 * Builds playable tracks by joining each ayah record with its surah's latin name and publishes the
 * list through LiveData. getTracks collects the surah source, then the ayah source, on the IO
 * dispatcher, and each ayah emission rebuilds the whole list.
 */
package id.valvovan.app.presentation.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.local.model.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PlayerViewModel : BaseViewModel() {

    private val _tracksLiveData = MutableLiveData<List<Track>>()
    val tracksLiveData: MutableLiveData<List<Track>>
        get() = _tracksLiveData

    fun getTracks(){
        viewModelScope.launch(Dispatchers.IO) {
            quranRepository.getQuranSurah().asFlow().collect {
                val listSurah = it

                // Each ayah emission is matched against the surah list captured from the enclosing
                // collect.
                quranRepository.getQuranAyah().asFlow().collect {
                    val listTrack = mutableListOf<Track>()
                    it.map { ayah ->
                        val surahName = listSurah.firstOrNull { it.id == ayah.surahId }?.latinName
                        Track(ayah.id.toString(), surahName.toString(), ayah.surahId, ayah.ayah)
                    }.also { list ->
                        listTrack.addAll(list)
                    }

                    // postValue is used because this coroutine runs off the main thread.
                    _tracksLiveData.postValue(listTrack)
                }
            }
        }

    }

}
