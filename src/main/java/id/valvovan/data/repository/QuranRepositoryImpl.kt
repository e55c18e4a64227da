/*
 * Serves surah and ayah lists straight from local storage as LiveData, and fetches page images and
 * page mappings from the remote source. Remote calls come in two styles. Callback methods collect
 * the remote flow, sending Success to onSuccess, Error to onError and thrown exceptions to
 * onFailure. Flow methods wrap the remote flow in a channelFlow and re-emit its results, only
 * printing exceptions. Both mapping methods store a successful mapping locally under the same
 * quranId and quranPage.
 */
package id.valvovan.data.repository

import androidx.lifecycle.LiveData
import id.valvovan.data.DataCallback
import id.valvovan.data.local.LocalDataSource
import id.valvovan.data.local.model.QuranAyahEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.remote.RemoteDataSource
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.PageMappingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

class QuranRepositoryImpl constructor(
    val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource,
) : QuranRepository {

    override fun getQuranSurah(): LiveData<List<QuranSurahEntity>> {
        return localDataSource.getQuranSurah()
    }

    override fun getQuranAyah(): LiveData<List<QuranAyahEntity>> {
        return localDataSource.getQuranAyah()
    }

    override fun getAyahBySurahId(surahId: Int): LiveData<List<QuranAyahEntity>> {
        return localDataSource.getAyahBySurah(surahId)
    }

    override suspend fun downloadQuranImage(
        quranId: String,
        quranPage: String,
        dataCallback: DataCallback<ResponseBody>
    ) {
        try {
            // flowOn moves only the upstream remote work onto the IO dispatcher; collect and
            // therefore every callback run in the caller's coroutine context.
            remoteDataSource.downloadQuranImage(quranId, quranPage).flowOn(Dispatchers.IO)
                .collect { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            val body = response.data.body()
                            // A response without a body, such as a server error, reaches onError.
                            if (body != null) {
                                dataCallback.onSuccess(body)
                            } else {
                                dataCallback.onError("Download Failed")
                            }
                        }
                        is ApiResponse.Error -> {
                            dataCallback.onError("Download Failed")
                        }
                    }
                }
        } catch (e: Exception) {
            // The collect sits inside the try, so an exception thrown by a callback itself also
            // ends up in onFailure.
            dataCallback.onFailure(e)
        }
    }

    override suspend fun downloadQuranImage(
        quranId: String,
        quranPage: String
    ): Flow<ResponseBody?> = channelFlow {
        try {
            remoteDataSource.downloadQuranImage(quranId, quranPage).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // Only Success emits, and the body may be null; an Error response sends
                        // nothing, so a collector can see an empty flow.
                        send(response.data.body())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun downloadQuranMapping(
        quranId: String,
        quranPage: String
    ): Flow<PageMappingEntity?> = channelFlow {
        try {
            // Unlike the image flow, any non-Success response here emits null instead of being
            // skipped.
            remoteDataSource.getPageMapping(quranId, quranPage).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // Saving comes before send, so the local copy is already written when a
                        // collector receives the mapping.
                        localDataSource.saveMapping(quranId, quranPage, response.data)
                        send(response.data)
                    }
                    else -> send(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun getPageMapping(
        quranId: String,
        quranPage: String,
        dataCallback: DataCallback<PageMappingEntity>
    ) {
        try {
            remoteDataSource.getPageMapping(quranId, quranPage).flowOn(Dispatchers.IO)
                .collect { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            // The callback runs before the save, so an exception thrown by
                            // onSuccess skips saveMapping and is passed to onFailure.
                            dataCallback.onSuccess(response.data)
                            localDataSource.saveMapping(quranId, quranPage, response.data)
                        }
                        is ApiResponse.Error -> {
                            dataCallback.onError("Fetch Failed")
                        }
                    }
                }
        } catch (e: Exception) {
            dataCallback.onFailure(e)
        }
    }
}
