/*
 * Declares the JSON API as a Retrofit interface. Retrofit builds the implementation, maps each
 * suspend method to one HTTP request from its annotations, and converts the JSON body to the
 * declared return type. Most calls return the body wrapped in BaseResponse. login and
 * getPrayTimeByLocation return a Response, so callers read the HTTP status themselves instead of
 * getting an exception for a non-2xx reply, and getDetailTransaction returns its own response
 * type. updateProfile, getPrograms and getOrganization are overloaded, and the arguments given
 * decide which request is sent.
 */
package id.valvovan.data.remote.network

import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.data.model.Donor
import id.valvovan.data.model.Feed
import id.valvovan.data.model.Organization
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.data.model.Program
import id.valvovan.data.remote.request.LoginRequest
import id.valvovan.data.remote.request.TokenRequest
import id.valvovan.data.remote.request.TransactionRequest
import id.valvovan.data.remote.response.BannerEntity
import id.valvovan.data.remote.response.BaseResponse
import id.valvovan.data.remote.response.LoginResponse
import id.valvovan.data.remote.response.NotificationAudioData
import id.valvovan.data.remote.response.PartnerEntity
import id.valvovan.data.remote.response.PaymentMethodGroup
import id.valvovan.data.remote.response.PrayerTimeResponse
import id.valvovan.data.remote.response.ProfileData
import id.valvovan.data.remote.response.TransactionData
import id.valvovan.data.remote.response.TransactionDetail
import id.valvovan.data.remote.response.TransactionDetailResponse
import id.valvovan.data.remote.response.UpdateTokenResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The JSON API host: account, content lists, prayer times and donations. Lists are paged with
 * start and limit, limit being the number of items wanted. The calls that need the user
 * (profile, charge, transaction history) rely on TokenInterceptor's Authorization header.
 */
interface KemenagApiService {

    @GET("partners")
    suspend fun getPartners(): BaseResponse<List<PartnerEntity>>

    /**
     * The TokenRequest is sent as the JSON body.
     */
    @POST("device/fcm-token")
    suspend fun sendFCMToken(@Body request: TokenRequest): BaseResponse<UpdateTokenResponse>

    /** type is "terjemah" or "tafsir". */
    @GET("translation")
    suspend fun getTranslationList(@Query("type") type: String): BaseResponse<List<TranslationEditionEntity>>

    /**
     * The LoginRequest is sent as the JSON body. On failure, the server's error body can still be
     * read through the Response.
     */
    @POST("auth/login/google")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @GET("profile")
    suspend fun getProfile(): BaseResponse<ProfileData>

    /**
     * A multipart form: the image part carries its own name and file headers, while full_name and
     * phone_no are sent as named text parts.
     */
    @Multipart
    @POST("profile")
    suspend fun updateProfile(
        @Part image: MultipartBody.Part,
        @Part("full_name") full_name: RequestBody,
        @Part("phone_no") phone_no: RequestBody
    ): BaseResponse<ProfileData>

    /**
     * The same endpoint without a photo, for edits that change only the name or the phone.
     */
    @Multipart
    @POST("profile")
    suspend fun updateProfile(
        @Part("full_name") full_name: RequestBody,
        @Part("phone_no") phone_no: RequestBody
    ): BaseResponse<ProfileData>

    /**
     * type=all is fixed in the path, so the call takes no parameter.
     */
    @GET("qori?type=all")
    suspend fun getQoriList(): BaseResponse<List<QoriEntity>>

    /** One month of prayer times; date is "yyyy-MM" and method a calculation method code. */
    @GET("prayertime/location")
    suspend fun getPrayTimeByLocation(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("date") date: String,
        @Query("method") methodCode: String
    ): Response<PrayerTimeResponse>

    @GET("banner")
    suspend fun getBanner(): BaseResponse<List<BannerEntity>>

    @GET("app-version/latest")
    suspend fun getUpdatedVersion(): BaseResponse<AppUpdateEntity>

    @GET("prayertime/method")
    suspend fun getPrayerTimeMethod(): BaseResponse<List<PrayTimeCalculationEntity>>

    /**
     * grouped=true is fixed in the path, and the reply is a single NotificationAudioData rather
     * than a list.
     */
    @GET("audio?grouped=true")
    suspend fun getNotificationAudio(): BaseResponse<NotificationAudioData>

    /** Without an organization id the programs of every organization are listed. */
    @GET("program")
    suspend fun getPrograms(
        @Query("organization_id") organizationId: String?,
        @Query("start") start: Int,
        @Query("limit") limit: Int
    ): BaseResponse<List<Program>>

    /**
     * Shares its name with the paged list; passing a single id selects this call, which returns
     * one Program.
     */
    @GET("program/{id}")
    suspend fun getPrograms(@Path("id") id: String): BaseResponse<Program>

    /**
     * The donors of one program, paged with start and limit.
     */
    @GET("program/{id}/users")
    suspend fun getProgramUsers(
        @Path("id") id: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int
    ): BaseResponse<List<Donor>>

    /**
     * The news items of one program, paged the same way as its donors.
     */
    @GET("program/{id}/updates")
    suspend fun getProgramUpdates(
        @Path("id") id: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int
    ): BaseResponse<List<Feed>>

    @GET("organization")
    suspend fun getOrganization(): BaseResponse<List<Organization>>

    /**
     * With an id, returns one organization instead of the whole list.
     */
    @GET("organization/{id}")
    suspend fun getOrganization(@Path("id") id: String): BaseResponse<Organization>

    @GET("payment-method/grouped")
    suspend fun getPaymentMethodGrouped(): BaseResponse<List<PaymentMethodGroup>>

    /**
     * Posts the TransactionRequest as JSON; the reply is wrapped in BaseResponse like the other
     * items.
     */
    @POST("transaction/charge")
    suspend fun postChargeTransaction(@Body request: TransactionRequest): BaseResponse<TransactionData>

    /** The id is the order id the charge returned. */
    @GET("transaction/{order_id}")
    suspend fun getDetailTransaction(@Path("order_id") id_transaction: String): TransactionDetailResponse

    /**
     * The signed-in user's transactions, paged like the program lists.
     */
    @GET("transaction")
    suspend fun getTransactions(
        @Query("start") start: Int,
        @Query("limit") limit: Int
    ): BaseResponse<List<TransactionDetail>>
}
