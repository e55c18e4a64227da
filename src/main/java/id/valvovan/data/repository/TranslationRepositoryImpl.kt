/*
 * Joins a remote list of translation and tafsir editions with a local store of downloaded edition
 * text, behind the TranslationRepository interface. The network listing is collected on the IO
 * dispatcher and cached in the session before it is handed to the callback. Saving an edition
 * writes its text rows and its ayah rows locally. Every read method passes its arguments straight
 * to the local source.
 */
package id.valvovan.data.repository

import id.valvovan.data.DataCallback
import id.valvovan.data.local.LocalDataSource
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.local.model.TranslationEntity
import id.valvovan.data.local.model.TranslationTextEntity
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.remote.RemoteDataSource
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.TranslationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class TranslationRepositoryImpl(
    private val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource,
    private val dataSession: DataSession
) : TranslationRepository {

    /**
     * Handles each emission of the remote flow in turn: a Success is cached in the session before
     * onSuccess runs, an Error goes to onFailure, and any other response kind is skipped, so the
     * callback may not fire for it.
     */
    override suspend fun getTranslationListNetwork(type: String, dataCallback: DataCallback<List<TranslationEditionEntity>>) {
        remoteDataSource.getTranslationList(type)
            .flowOn(Dispatchers.IO)
            .collect { data ->
                if (data is ApiResponse.Success) {
                    // Only the exact type "terjemah" is cached as translations; every other type,
                    // including unknown ones, is cached as tafsir.
                    if (type == "terjemah") dataSession.saveAllTranslation(data.data)
                    else dataSession.saveAllTafsir(data.data)
                    dataCallback.onSuccess(data.data)
                } else if (data is ApiResponse.Error) {
                    dataCallback.onFailure(data.ex)
                }
            }
    }

    override suspend fun saveTranslation(code: String, data: TranslationResponse) {
        // The delete for this code runs before both inserts, so the removal takes place before the
        // new rows for the edition are written.
        localDataSource.deleteTranslation(code)
        // Text ids are prefixed with the edition code so entries of different editions stay distinct
        localDataSource.saveTranslationText(data.text.map { TranslationTextEntity("$code|${it.id}", it.translation, it.footnotes) })
        // Each ayah row refers to its text by the same code-prefixed key built above, so code "id"
        // and text_id 5 give "id|5" in both tables; the 0 and 1 are passed as they are for every
        // row.
        localDataSource.saveTranslation(data.translation.map { TranslationEntity(0, code, it.ayah, "$code|${it.text_id}", 1, null) })
    }

    override fun getTranslationByAyah(ayahId: Int) = localDataSource.getTranslationByAyah(ayahId)


    override fun getTranslatedQuranAyah(edition: String) = localDataSource.getTranslatedQuranAyah(edition)

    override fun getTranslatedQuranAyahFlow(edition: String) = localDataSource.getTranslatedQuranAyahFlow(edition)

    override fun getTranslatedQuranAyahPage(edition: String, page: Int) =
        localDataSource.getTranslatedQuranAyahPage(edition, page)

    override fun getTranslatedQuranAyahPageMd(edition: String, page: Int) =
        localDataSource.getTranslatedQuranAyahPageMd(edition, page)

    override fun getTranslatedAyah(edition: String, ayah: Int) =
        localDataSource.getTranslatedAyah(edition, ayah)

    override fun getTranslations() = localDataSource.getTranslations()

    override fun getDownloadedTranslation() = localDataSource.getDownloadedTranslation()

    override fun getTafsirBySurah(surahID: Int, edition: String) =
        localDataSource.getTafsirBySurah(surahID, edition)

    override fun getTafsirWithTranslationBySurah(ayahId: Int, edition: String) =
        localDataSource.getTafsirWithTranslationBySurah(ayahId, edition)

    override fun getTafsirWithTranslationByAyah(ayahId: Int, edition: String) =
        localDataSource.getTafsirWithTranslationByAyah(ayahId, edition)

    override fun getTafsirWithTranslationBetweenAyah(surahID: Int, ayahStart: Int, ayahEnd: Int, edition: String) =
        localDataSource.getTafsirWithTranslationBetweenAyah(surahID, ayahStart, ayahEnd, edition)
}
