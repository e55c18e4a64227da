/*
 * Wraps each backend call from three Retrofit services in a cold Flow of ApiResponse, so nothing
 * is requested until a collector starts, and each collection emits at most one Success or Error.
 * Methods judge results in different ways: some unwrap BaseResponse.data and treat null, or
 * sometimes empty, as Error; some require HTTP 200; others pass the whole response on unchecked.
 * On a thrown exception, some methods only record it through the crashlytics helper and complete
 * without emitting, while the rest emit Error, so collectors of the former must cope with an empty
 * flow.
 */
package id.valvovan.data.remote

import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.data.model.DonationData
import id.valvovan.data.model.Donor
import id.valvovan.data.model.Feed
import id.valvovan.data.model.Organization
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.data.model.Program
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.network.ApiService
import id.valvovan.data.remote.network.KemenagApiService
import id.valvovan.data.remote.network.MediaApiService
import id.valvovan.data.remote.request.LoginRequest
import id.valvovan.data.remote.request.TokenRequest
import id.valvovan.data.remote.request.TransactionRequest
import id.valvovan.data.remote.response.BannerEntity
import id.valvovan.data.remote.response.BaseResponse
import id.valvovan.data.remote.response.LoginResponse
import id.valvovan.data.remote.response.NotificationAudioData
import id.valvovan.data.remote.response.PageMappingEntity
import id.valvovan.data.remote.response.PartnerEntity
import id.valvovan.data.remote.response.PaymentMethodGroup
import id.valvovan.data.remote.response.PrayerTimeResponse
import id.valvovan.data.remote.response.ProfileData
import id.valvovan.data.remote.response.TransactionData
import id.valvovan.data.remote.response.TransactionDetail
import id.valvovan.data.remote.response.TransactionDetailResponse
import id.valvovan.data.remote.response.UpdateTokenResponse
import id.valvovan.external.extensions.toInt
import id.valvovan.external.services.Crashlytics
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * kemenagService is internal rather than private so the top-level extension functions at the end
 * of this file can call it.
 */
class RemoteDataSource(
    private val apiService : ApiService,
    private val mediaService: MediaApiService,
    internal val kemenagService: KemenagApiService
) {

    /**
     * An empty list counts as failure here just like null, both emitting Error("Data is empty");
     * an exception is recorded under the key "partners" and nothing is emitted.
     */
    suspend fun getPartners(): Flow<ApiResponse<List<PartnerEntity>>> = flow {
        try {
            val data = kemenagService.getPartners().data
            if (data.isNullOrEmpty()) {
                emit(ApiResponse.Error(Exception("Data is empty")))
            } else {
                emit(ApiResponse.Success(data))
            }
        } catch (e: Exception) {
            crashlytics(e, "partners", "getPartnerList")
        }
    }

    /**
     * Success carries the unwrapped response.data; when data is null the server's message becomes
     * the Error's exception message, and thrown exceptions, network failures included, are emitted
     * as Error rather than recorded.
     */
    suspend fun sendFCMToken(request: TokenRequest): Flow<ApiResponse<UpdateTokenResponse>> = flow {
        try {
            val response = kemenagService.sendFCMToken(request)
            if (response.data != null){
                emit(ApiResponse.Success(response.data))
            } else {
                emit(ApiResponse.Error(Exception(response.message)))
            }
        } catch (e:Exception){
            emit(ApiResponse.Error(e))
        }
    }

    /**
     * Unlike getPartners, only null data is an Error here; an empty list is emitted as a Success
     * with no items.
     */
    suspend fun getTranslationList(type: String): Flow<ApiResponse<List<TranslationEditionEntity>>> = flow {
        try {
            val data = kemenagService.getTranslationList(type).data
            if (data != null) {
                emit(ApiResponse.Success(data))
            } else {
                emit(ApiResponse.Error(Exception("Data is empty")))
            }
        } catch (e: Exception) {
            crashlytics(e, "translation", "getTranslationList")
        }
    }

    /**
     * Success requires the status to be exactly 200, so any other code, including other 2xx codes
     * such as 201, takes the Error branch.
     */
    suspend fun login(access_token: String): Flow<ApiResponse<LoginResponse>> = flow {
        try {
            val response = kemenagService.login(LoginRequest(access_token))
            if (response.code() == 200){
                response.body()?.let { emit(ApiResponse.Success(it)) }
            } else {
                emit(ApiResponse.Error(Exception(response.body()?.message)))
            }
        } catch (e: Exception){
            emit(ApiResponse.Error(e))
        }
    }

    suspend fun getProfile(): Flow<ApiResponse<ProfileData>> = flow {
        try {
            val response = kemenagService.getProfile()
            if (response.data != null){
                emit(ApiResponse.Success(response.data))
            } else {
                emit(ApiResponse.Error(Exception(response.message)))
            }
        } catch (e: Exception){
            emit(ApiResponse.Error(e))
        }
    }

    /**
     * Null data emits Error with the server message; an exception is recorded under the key
     * "/qori?type=all" and the flow ends without an item.
     */
    suspend fun getQoriList(): Flow<ApiResponse<List<QoriEntity>>> = flow {
        try {
            val response = kemenagService.getQoriList()
            if (response.data != null){
                emit(ApiResponse.Success(response.data))
            } else {
                emit(ApiResponse.Error(Exception(response.message)))
            }
        } catch (e: Exception) {
            crashlytics(e, "/qori?type=all", "getQoriList")
        }
    }

    /**
     * The entity is emitted without inspection; flowOn(Dispatchers.IO) moves this whole block,
     * request included, onto the IO dispatcher, and this is the only method here that shifts its
     * upstream context.
     */
    suspend fun getPageMapping(quranId: String, quranPage: String): Flow<ApiResponse<PageMappingEntity>> = flow {
        try {
            val entity = apiService.getMapping(quranId, quranPage)
            emit(ApiResponse.Success(entity))
        } catch (e: Exception) {
            crashlytics(e, "/{quran_id}/mapping/{quran_page}.json", "getPageMapping $quranId $quranPage")
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the raw Retrofit Response, which does not throw on a non-2xx status, so such a reply
     * still arrives as Success and callers must check the status and body themselves.
     */
    suspend fun downloadQuranImage(quranId: String, quranPage: String): Flow<ApiResponse<Response<ResponseBody>>> = flow {
        try {
            val response = apiService.downloadQuranImage(quranId, quranPage)
            emit(ApiResponse.Success(response))
        } catch (e: Exception){
            // The key is built from the arguments, for example quranId "1" and quranPage "5" give
            // "/{quran_id 1}/{quran_page 5}.png".
            crashlytics(e, "/{quran_id " + quranId+ "}/{quran_page "+ quranPage + "}.png", "downloadQuranImage $quranId $quranPage")
            // handed on, so that the page offers a reload when it cannot be fetched
            emit(ApiResponse.Error(e))
        }
    }

    /**
     * Success wraps the raw Response, and a thrown exception yields no emission.
     */
    suspend fun downloadMurrotal(qoriId: String, surahId: String, ayah: String): Flow<ApiResponse<Response<ResponseBody>>>  = flow {
        try {
            val response = mediaService.downloadMurrotal(qoriId, surahId, ayah)
            emit(ApiResponse.Success(response))
        } catch (e: Exception){
            // For example, qoriId "3", surahId "2" and ayah "7" give the key "qori/{qori_id
            // 3}/{surah_id 2}{ayah 7}.mp3"; the recorded value carries only the method name.
            crashlytics(e, "qori/{qori_id " + qoriId+ "}/{surah_id "+ surahId +"}{ayah "+ ayah +"}.mp3", "downloadMurrotal ")
        }
    }

    /**
     * The status must be exactly 200; otherwise the Error carries response.message(), the HTTP
     * reason phrase, and on success the full Response is emitted so callers read the body
     * themselves.
     */
    suspend fun getPrayTimes(lat: Double, lng: Double, date: String, methodCode: String): Flow<ApiResponse<Response<PrayerTimeResponse>>> = flow {
        try {
            val response = kemenagService.getPrayTimeByLocation(lat, lng, date, methodCode)
            if (response.code() == 200) {
                emit(ApiResponse.Success(response))
            } else {
                emit(ApiResponse.Error(Exception(response.message())))
            }
        } catch (e: Exception) {
            crashlytics(e, "/prayertime/location", "getPrayTimes lat $lat lng $lng date $date method $methodCode")
        }
    }

    /**
     * The whole BaseResponse is emitted without checking its data, so a reply whose data is null
     * still reaches the collector as Success.
     */
    suspend fun getBanner(): Flow<ApiResponse<BaseResponse<List<BannerEntity>>>> = flow {
        try {
            var response: BaseResponse<List<BannerEntity>>

            response = kemenagService.getBanner()
            emit(ApiResponse.Success(response))
        } catch (e: Exception) {
            crashlytics(e, "banner", "getBanner")
        }
    }

    /**
     * Same pass-through as getBanner: the wrapper is emitted whole, and a thrown exception leaves
     * the flow empty.
     */
    suspend fun getUpdatedVersion(): Flow<ApiResponse<BaseResponse<AppUpdateEntity>>> = flow {
        try {
            var response: BaseResponse<AppUpdateEntity>

            response = kemenagService.getUpdatedVersion()
            emit(ApiResponse.Success(response))
        } catch (e: Exception) {
            crashlytics(e, "app-version/latest", "getUpdatedVersion")
        }
    }

    suspend fun getPrayTimeMethods(): Flow<ApiResponse<List<PrayTimeCalculationEntity>>> = flow {
        // data starts empty and is replaced only by non-null server data, so the finally block
        // sees three outcomes: a non-empty list gives Success, while null data, an empty list or
        // an exception all leave data empty and give Error("Data is empty").
        var data: List<PrayTimeCalculationEntity> = emptyList()

        try {
            kemenagService.getPrayerTimeMethod().let {
              if (it.data != null) {
                  data = it.data
              }
            }
        } catch (e: Exception) {
            crashlytics(e, "/prayertime/method", "getPrayTimeMethods")
        } finally {
            // Always emits a result, also when the request failed
            if (data.isNotEmpty()) {
                emit(ApiResponse.Success(data))
            } else {
                emit(ApiResponse.Error(Exception("Data is empty")))
            }
        }
    }

    /**
     * Null data emits an Error with a fixed exception rather than the server's message; an
     * exception is recorded and nothing is emitted.
     */
    suspend fun getNotificationAudio(): Flow<ApiResponse<NotificationAudioData>> = flow {
        try {
            val response = kemenagService.getNotificationAudio()
            if (response.data != null){
                emit(ApiResponse.Success(response.data))
            } else {
                emit(ApiResponse.Error(Exception("")))

            }
        } catch (e: Exception) {
            crashlytics(e, "/audio?grouped", "getNotificationAudio")
        }
    }

    /**
     * The key is set before the error is recorded, so each report carries the endpoint as key and
     * the method name, often with its arguments, as value.
     */
    private fun crashlytics(e: Exception, key: String , value: String) {
        Crashlytics().setKey(key, value)
        Crashlytics().recordError(e)
    }


    /**
     * This and the program, organization, payment and transaction calls below share one shape: the
     * response is emitted whole as Success and any exception as Error, so failures surface as an
     * item rather than an empty flow.
     */
    suspend fun getPrograms(organizationId: String?, start: Int, limit: Int): Flow<ApiResponse<BaseResponse<List<Program>>>> = flow {
        try {
            val response = kemenagService.getPrograms(organizationId, start, limit)
            emit(ApiResponse.Success(response))
        } catch (e: Exception){
            emit(ApiResponse.Error(e))
        }
    }

    suspend fun getProgram(id: String): Flow<ApiResponse<BaseResponse<Program>>> = flow {
        try {
            val response = kemenagService.getPrograms(id)
            emit(ApiResponse.Success(response))
        } catch (e: Exception){
            emit(ApiResponse.Error(e))
        }
    }

    /**
     * start and limit are handed to the service unchanged for paging; no bounds are checked here.
     */
    suspend fun getProgramUsers(id: String, start: Int, limit: Int): Flow<ApiResponse<BaseResponse<List<Donor>>>> = flow {
        try {
            val response = kemenagService.getProgramUsers(id, start, limit)
            emit(ApiResponse.Success(response))
        } catch (e: Exception){
            emit(ApiResponse.Error(e))
        }
    }

    suspend fun getProgramUpdates(id: String, start: Int, limit: Int): Flow<ApiResponse<BaseResponse<List<Feed>>>> = flow {
        try {
            val response = kemenagService.getProgramUpdates(id, start, limit)
            emit(ApiResponse.Success(response))
        } catch (e: Exception){
            emit(ApiResponse.Error(e))
        }
    }

    suspend fun getOrganization(): Flow<ApiResponse<BaseResponse<List<Organization>>>> = flow{
        try {
            val response = kemenagService.getOrganization()
            emit(ApiResponse.Success(response))
        } catch (e: Exception){
            emit(ApiResponse.Error(e))
        }
    }

    suspend fun getOrganization(id: String): Flow<ApiResponse<BaseResponse<Organization>>> = flow {
        try {
            val response = kemenagService.getOrganization(id)
            emit(ApiResponse.Success(response))
        } catch (e: Exception){
            emit(ApiResponse.Error(e))
        }
    }

    suspend fun getPaymentMethodGrouped(): Flow<ApiResponse<BaseResponse<List<PaymentMethodGroup>>>> = flow {
        try {
            val response = kemenagService.getPaymentMethodGrouped()
            emit(ApiResponse.Success(response))
        } catch (e: Exception){
            emit(ApiResponse.Error(e))
        }
    }

    /**
     * The service's TransactionDetailResponse is emitted as it comes, not wrapped in BaseResponse
     * as the list call below is.
     */
    suspend fun getDetailTransaction(id_transaction: String): Flow<ApiResponse<TransactionDetailResponse>> = flow {
        try {
            val response = kemenagService.getDetailTransaction(id_transaction)
            emit(ApiResponse.Success(response))
        } catch (e: Exception) {
            emit(ApiResponse.Error(e))
        }
    }

    suspend fun getTransactions(start: Int, limit: Int): Flow<ApiResponse<BaseResponse<List<TransactionDetail>>>>  = flow {
        try {
            val response = kemenagService.getTransactions(start, limit)
            emit(ApiResponse.Success(response))
        } catch (e: Exception) {
            emit(ApiResponse.Error(e))
        }
    }
}

/**
 * Maps DonationData onto TransactionRequest by position, so the argument order here must match the
 * constructor's parameter order; swapping two String fields would still compile yet send wrong
 * values. isAnonymous goes through the toInt extension and the type through data.getType().
 */
suspend fun RemoteDataSource.postChargeTransaction(
    data: DonationData
): Flow<ApiResponse<BaseResponse<TransactionData>>> = flow {
    try {
        val response = kemenagService.postChargeTransaction(
            TransactionRequest(
                data.amount,
                data.donorPray,
                data.donorEmail,
                data.isAnonymous.toInt(),
                data.donorName,
                data.donorPhone,
                data.programId,
                data.getType(),
                data.source,
            )
        )

        emit(ApiResponse.Success(response))

    } catch (e: Exception) {
        // When an error occurred, we're emitting an Error state
        emit(ApiResponse.Error(e))
    }
}

/**
 * Sends a multipart profile update: name and phone become text/plain parts, and a non-null photo
 * is added as the part "image" with its file name and image/jpeg type, which selects the service
 * overload that takes the image; photo defaults to null, so callers may omit it.
 */
suspend fun RemoteDataSource.updateProfile(
    full_name: String,
    phone_no: String,
    photo: File? = null
): Flow<ApiResponse<ProfileData>> = flow {
    try {
        val _fullName = full_name.toRequestBody("text/plain".toMediaType())
        val _phoneNo = phone_no.toRequestBody("text/plain".toMediaType())

        val response: BaseResponse<ProfileData>
        if(photo != null) {
            val requestFile = photo.asRequestBody("image/jpeg".toMediaTypeOrNull())
            val image = MultipartBody.Part.createFormData("image", photo.name, requestFile)

            response = kemenagService.updateProfile(image, _fullName, _phoneNo)
        } else {
            response = kemenagService.updateProfile(_fullName, _phoneNo)
        }

        // Success carries only the unwrapped ProfileData; null data turns the server message into
        // the Error, and an exception from building the parts or from the request is emitted as
        // Error as well.
        if(response.data != null) emit(ApiResponse.Success(response.data))
        else emit(ApiResponse.Error(Exception(response.message)))

    } catch (e: Exception) {
        // When an error occurred, we're emitting an Error state
        emit(ApiResponse.Error(e))
    }
}
