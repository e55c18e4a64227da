package id.valvovan.data.remote.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * The media host: one murottal file per ayah, named by surah and ayah in three digits each
 * ("002255.mp3").
 */
interface MediaApiService {

    @Streaming
    @GET("qori/{qori_id}/{surah_id}{ayah}.mp3")
    suspend fun downloadMurrotal(
        @Path("qori_id") qoriId: String,
        @Path("surah_id") surahId: String,
        @Path("ayah") ayah: String
    ): Response<ResponseBody>
}
