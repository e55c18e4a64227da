/*
 * Declares the app's remote data operations in two styles. The Qori, murrotal, banner, partner and
 * app-update calls hand their results to a DataCallback, while the donation calls return a Flow of
 * ApiResponse that the caller collects. Every member is suspend, so callers must run them from a
 * coroutine.
 */
package id.valvovan.data.repository

import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.data.model.DonationData
import id.valvovan.data.model.Donor
import id.valvovan.data.model.Feed
import id.valvovan.data.model.Organization
import id.valvovan.data.model.Program
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.request.TokenRequest
import id.valvovan.data.remote.response.BannerEntity
import id.valvovan.data.remote.response.LoginResponse
import id.valvovan.data.remote.response.NotificationAudioData
import id.valvovan.data.remote.response.PartnerEntity
import id.valvovan.data.remote.response.PaymentMethodGroup
import id.valvovan.data.remote.response.ProfileData
import id.valvovan.data.remote.response.TransactionData
import id.valvovan.data.remote.response.TransactionDetail
import id.valvovan.data.remote.response.TransactionDetailResponse
import id.valvovan.data.remote.response.UpdateTokenResponse

import java.io.File

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface IRepository {

    suspend fun getListQoriNetwork(dataCallback: DataCallback<List<QoriEntity>>)
    /**
     * Downloads one recitation file, picked by qori, surah and ayah strings, as a raw OkHttp
     * ResponseBody that the receiver must read and close.
     */
    suspend fun downloadMurrotal(qoriId: String, surahId: String, ayah: String, dataCallback: DataCallback<ResponseBody>)

    // BANNER ENTITY
    suspend fun getBanner(dataCallback: DataCallback<List<BannerEntity>>)

    // PARTNER ENTITY
    suspend fun getPartners(dataCallback: DataCallback<List<PartnerEntity>>)

    //APP UPDATE
    suspend fun getUpdatedVersion(dataCallback: DataCallback<AppUpdateEntity>)

    //DONATION
    suspend fun doLogin(token: String): Flow<ApiResponse<LoginResponse>>
    /**
     * Overloads the parameterless getOrganization below: this one fetches a single Organization by
     * id, and the other fetches a list.
     */
    suspend fun getOrganization(id: String): Flow<ApiResponse<Organization>>
    /**
     * start and limit are passed through for paging; the same pair appears on updates, users and
     * transactions.
     */
    suspend fun getPrograms(organizationId: String, start: Int, limit: Int): Flow<ApiResponse<List<Program>>>
    suspend fun getProgram(id: String): Flow<ApiResponse<Program>>
    suspend fun getProgramUpdates(id: String, start: Int, limit: Int): Flow<ApiResponse<List<Feed>>>
    suspend fun getProgramUsers(id: String, start: Int, limit: Int): Flow<ApiResponse<List<Donor>>>
    suspend fun getProfile(): Flow<ApiResponse<ProfileData>>
    /**
     * photo is nullable, so callers can send name and phone without a file.
     */
    suspend fun updateProfile(photo: File?, full_name: String, phone_no: String):
            Flow<ApiResponse<ProfileData>>
    /**
     * Charges a donation described by DonationData and yields the resulting TransactionData.
     */
    suspend fun postChargeTransaction(donationData: DonationData): Flow<ApiResponse<TransactionData>>
    suspend fun getNotificationAudio(): Flow<ApiResponse<NotificationAudioData>>
    suspend fun sendFCMToken(request: TokenRequest): Flow<ApiResponse<UpdateTokenResponse>>
    suspend fun getTransactions(start: Int, limit: Int): Flow<ApiResponse<List<TransactionDetail>>>
    suspend fun getDetailTransaction(id: String): Flow<ApiResponse<TransactionDetailResponse>>
    suspend fun getOrganization(): Flow<ApiResponse<List<Organization>>>
    suspend fun getPaymentMethod(): Flow<ApiResponse<List<PaymentMethodGroup>>>
}
