/*
 * Wraps the remote data source so callers receive network results in one of two ways. The
 * callback-style methods collect a remote flow and turn each ApiResponse state into a call on the
 * DataCallback passed in. The flow-style methods return a new cold flow that forwards the remote
 * responses, either directly or through a collector object given the outer FlowCollector. They
 * also turn exceptions thrown during collection into ApiResponse.Error. In both styles the remote
 * flow runs upstream on Dispatchers.IO, while callbacks and downstream emissions stay in the
 * caller's coroutine context.
 */
package id.valvovan.data.repository

import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.data.model.DonationData
import id.valvovan.data.model.Donor
import id.valvovan.data.model.Feed
import id.valvovan.data.model.Organization
import id.valvovan.data.model.Program
import id.valvovan.data.remote.RemoteDataSource
import id.valvovan.data.remote.postChargeTransaction
import id.valvovan.data.remote.updateProfile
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

/**
 * Implements IRepository by delegating every call to remoteDataSource. No method caches results,
 * so each call or collection reaches the remote source again.
 */
class Repository(
    private val remoteDataSource: RemoteDataSource,
    val dataSession: DataSession
) : IRepository {

    /**
     * Maps each ApiResponse state to exactly one callback method. Loading may arrive before the
     * final Success, Empty or Error, so a callback can see onLoading followed by a result.
     */
    override suspend fun getPartners(dataCallback: DataCallback<List<PartnerEntity>>) {
        try {
            // flowOn moves only the upstream remote flow to the IO dispatcher; the when block
            // below, and so every dataCallback call, runs in the suspending caller's context.
            remoteDataSource.getPartners().flowOn(Dispatchers.IO)
                .collect {
                    when (it) {
                        is ApiResponse.Loading -> dataCallback.onLoading()

                        is ApiResponse.Success -> {
                            val result = it.data
                            dataCallback.onSuccess(result)
                        }
                        is ApiResponse.Empty -> dataCallback.onEmpty()

                        is ApiResponse.Error -> {
                            // The Error's own payload is not forwarded; the callback always
                            // receives GenericFailure.somethingWrong() for a reported error.
                            dataCallback.onFailure(GenericFailure.somethingWrong())
                        }
                    }
                }
        } catch (throwable: Exception) {
            // This also catches exceptions thrown inside the callback methods, so an onSuccess
            // that throws is followed by onFailure with that exception.
            dataCallback.onFailure(throwable)
        }
    }

    /**
     * Same state mapping as getPartners but with no try/catch, so any exception from the remote
     * flow or the callback propagates to the calling coroutine.
     */
    override suspend fun getListQoriNetwork(dataCallback: DataCallback<List<QoriEntity>>) {
        remoteDataSource.getQoriList().flowOn(Dispatchers.IO)
            .collect {
                when (it) {
                    is ApiResponse.Loading -> dataCallback.onLoading()

                    is ApiResponse.Success -> {
                        val result = it.data
                        dataCallback.onSuccess(result)
                    }
                    is ApiResponse.Empty -> dataCallback.onEmpty()

                    is ApiResponse.Error -> {
                        dataCallback.onFailure(GenericFailure.somethingWrong())
                    }
                }
            }
    }

    /**
     * State handling is delegated to BannerCollector, which receives the callback; exceptions it
     * does not handle land in the catch below.
     */
    override suspend fun getBanner(dataCallback: DataCallback<List<BannerEntity>>) {
        try {
            remoteDataSource.getBanner().flowOn(Dispatchers.IO)
                .collect(BannerCollector(dataCallback))
        } catch (throwable: Exception) {
            dataCallback.onFailure(throwable)
        }
    }

    /**
     * The three identifiers are passed through unchanged to the remote download, and the resulting
     * ResponseBody is handed to DownloadMurrotalCollector with the callback.
     */
    override suspend fun downloadMurrotal(qoriId: String, surahId: String, ayah: String, dataCallback: DataCallback<ResponseBody>) {
        try {
            remoteDataSource.downloadMurrotal(qoriId, surahId, ayah).flowOn(Dispatchers.IO)
                .collect(DownloadMurrotalCollector(dataCallback))
        } catch (exception: Exception) {
            dataCallback.onFailure(exception)
        }
    }

    /**
     * Same pattern as getBanner, using UpdatedVersionCollector to deliver an AppUpdateEntity.
     */
    override suspend fun getUpdatedVersion(dataCallback: DataCallback<AppUpdateEntity>) {
        try {
            remoteDataSource.getUpdatedVersion().flowOn(Dispatchers.IO)
                .collect(UpdatedVersionCollector(dataCallback))
        } catch (exception: Exception) {
            dataCallback.onFailure(exception)
        }
    }

    /**
     * Returns a cold flow: the token is not sent until the result is collected, and every new
     * collection calls remoteDataSource.sendFCMToken again.
     */
    override suspend fun sendFCMToken(request: TokenRequest): Flow<ApiResponse<UpdateTokenResponse>> {
        return flow {
            try {
                remoteDataSource.sendFCMToken(request).flowOn(Dispatchers.IO)
                    .collect { response ->
                        emit(response)
                    }
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Forwards every remote response as-is, Loading included, so collectors must handle all
     * ApiResponse states themselves.
     */
    override suspend fun getNotificationAudio(): Flow<ApiResponse<NotificationAudioData>> {
        return flow {
            try {
                remoteDataSource.getNotificationAudio().flowOn(Dispatchers.IO)
                    .collect { response ->
                        emit(response)
                    }
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }


    /**
     * The token is passed straight to the remote login; a thrown exception reaches the collector
     * as a final ApiResponse.Error instead of an exception.
     */
    override suspend fun doLogin(token: String): Flow<ApiResponse<LoginResponse>> {
        return flow {
            try {
                remoteDataSource.login(token).flowOn(Dispatchers.IO)
                    .collect { response ->
                        emit(response)
                    }
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Same pass-through pattern as doLogin, with no arguments.
     */
    override suspend fun getProfile(): Flow<ApiResponse<ProfileData>> {
        return flow {
            try {
                remoteDataSource.getProfile().flowOn(Dispatchers.IO)
                    .collect { response ->
                        emit(response)
                    }
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * The parameter order differs from the remote call, which takes full_name, phone_no, then
     * photo. A null photo is passed on unchanged.
     */
    override suspend fun updateProfile(
        photo: File?,
        full_name: String,
        phone_no: String
    ): Flow<ApiResponse<ProfileData>> {
        return flow {
            try {
                remoteDataSource.updateProfile(full_name, phone_no, photo).flowOn(Dispatchers.IO)
                    .collect { response ->
                        emit(response)
                    }
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * start and limit are forwarded without checks. ProgramsResponseCollector is given this flow's
     * own FlowCollector, so whatever it emits becomes the output of the returned flow.
     */
    override suspend fun getPrograms(
        organizationId: String,
        start: Int,
        limit: Int
    ): Flow<ApiResponse<List<Program>>> {
        return flow {
            try {
                remoteDataSource.getPrograms(organizationId, start, limit).flowOn(Dispatchers.IO)
                    .collect(ProgramsResponseCollector(this))
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Single-item counterpart of getPrograms; ProgramCollector emits into the returned flow.
     */
    override suspend fun getProgram(id: String): Flow<ApiResponse<Program>> {
        return flow {
            try {
                remoteDataSource.getProgram(id).flowOn(Dispatchers.IO)
                    .collect(ProgramCollector(this))
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Pages through a program's donors using the same start/limit pass-through as getPrograms.
     */
    override suspend fun getProgramUsers(
        id: String,
        start: Int,
        limit: Int
    ): Flow<ApiResponse<List<Donor>>> {
        return flow {
            try {
                remoteDataSource.getProgramUsers(id, start, limit).flowOn(Dispatchers.IO)
                    .collect(ProgramUsersCollector(this))
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Pages through a program's update feed; ProgramUpdatesCollector decides what reaches the
     * returned flow.
     */
    override suspend fun getProgramUpdates(
        id: String,
        start: Int,
        limit: Int
    ): Flow<ApiResponse<List<Feed>>> {
        return flow {
            try {
                remoteDataSource.getProgramUpdates(id, start, limit).flowOn(Dispatchers.IO)
                    .collect(ProgramUpdatesCollector(this))
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Lists organizations; the overload below with an id fetches a single one.
     */
    override suspend fun getOrganization(): Flow<ApiResponse<List<Organization>>> {
        return flow {
            try {
                remoteDataSource.getOrganization().flowOn(Dispatchers.IO)
                    .collect(OrganizationCollector(this))
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Kotlin picks this overload by the String argument; OrganizationDetailCollector emits the
     * single Organization.
     */
    override suspend fun getOrganization(id: String): Flow<ApiResponse<Organization>> {
        return flow {
            try {
                remoteDataSource.getOrganization(id).flowOn(Dispatchers.IO)
                    .collect(OrganizationDetailCollector(this))
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Calls the grouped payment-method endpoint, so the returned items are PaymentMethodGroup
     * rather than individual methods.
     */
    override suspend fun getPaymentMethod(): Flow<ApiResponse<List<PaymentMethodGroup>>> {
        return flow {
            try {
                remoteDataSource.getPaymentMethodGrouped().flowOn(Dispatchers.IO)
                    .collect(PaymentMethodCollector(this))
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Each collection of the returned flow calls remoteDataSource.postChargeTransaction again, so
     * collecting it twice issues two charge requests.
     */
    override suspend fun postChargeTransaction(donationData: DonationData): Flow<ApiResponse<TransactionData>> {
        return flow {
            try {
                remoteDataSource.postChargeTransaction(donationData).flowOn(Dispatchers.IO)
                    .collect(ChargeTransactionResponseCollector(this))
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Forwards the remote responses unchanged, like getProfile.
     */
    override suspend fun getDetailTransaction(id: String): Flow<ApiResponse<TransactionDetailResponse>> {
        return flow {
            try {
                remoteDataSource.getDetailTransaction(id).flowOn(Dispatchers.IO)
                    .collect { response ->
                        emit(response)
                    }
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }

    /**
     * Unlike the program lists, this pages without an id; TransactionsResponseCollector emits the
     * mapped list into the returned flow.
     */
    override suspend fun getTransactions(
        start: Int,
        limit: Int
    ): Flow<ApiResponse<List<TransactionDetail>>> {
        return flow {
            try {
                remoteDataSource.getTransactions(start, limit).flowOn(Dispatchers.IO)
                    .collect(TransactionsResponseCollector(this))
            } catch (throwable: Exception) {
                emit(ApiResponse.Error(throwable))
            }
        }
    }
}
