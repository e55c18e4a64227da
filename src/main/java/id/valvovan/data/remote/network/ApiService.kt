package id.valvovan.data.remote.network

import id.valvovan.data.remote.response.PageMappingEntity
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * The mushaf source host: page images and the ayah map of each page. quranPage is the page
 * number in three digits ("007").
 */
interface ApiService {

    @GET("{quran_id}/mapping/{quran_page}.json")
    suspend fun getMapping(
        @Path("quran_id") quranId: String,
        @Path("quran_page") quranPage: String
    ): PageMappingEntity

    @Streaming
    @GET("{quran_id}/{quran_page}.png")
    suspend fun downloadQuranImage(
        @Path("quran_id") quranId: String,
        @Path("quran_page") quranPage: String
    ): Response<ResponseBody>
}
