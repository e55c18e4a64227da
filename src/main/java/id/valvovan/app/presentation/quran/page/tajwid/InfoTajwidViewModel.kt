/*
 * Loads the tajwid item list from the tajwid.json file with Gson and publishes it through
 * tajwidItems.
 */
package id.valvovan.app.presentation.quran.page.tajwid

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.local.model.TajwidItem
import id.valvovan.external.extensions.openFile
import id.valvovan.external.extensions.readJson

class InfoTajwidViewModel(private val context: Application) : BaseViewModel() {

    private val _tajwidItems = MutableLiveData<List<TajwidItem>>()
    val tajwidItems: LiveData<List<TajwidItem>> = _tajwidItems

    fun getData() {
        context
            .openFile("tajwid.json")
            .use { it.readJson().use { items ->
                val listType = object : TypeToken<List<TajwidItem>>() {}.type
                // The anonymous TypeToken subclass keeps the List<TajwidItem> element type, which
                // a plain class literal would lose to erasure.
                val data: List<TajwidItem> = Gson().fromJson<List<TajwidItem>>(items, listType)

                // postValue lets getData run off the main thread; observers receive the list on
                // the main thread.
                _tajwidItems.postValue(data)
            }}
    }
}
