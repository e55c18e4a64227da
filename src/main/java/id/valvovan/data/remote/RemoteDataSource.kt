package id.valvovan.data.remote

import id.valvovan.data.model.DonationData
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.request.TransactionRequest
import id.valvovan.data.remote.response.BaseResponse
import id.valvovan.data.remote.response.ProfileData
import id.valvovan.data.remote.response.TransactionData
import id.valvovan.external.extensions.toInt
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Cold flow: the charge request is sent again on every collection. It emits Success, or an Error
 * on any exception.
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
                data.type,
                data.source,
            )
        )

        emit(ApiResponse.Success(response))

    } catch (e: Exception) {
        // When an error occurred, we're emitting an Error state
        emit(ApiResponse.Error(e))
    }
}

suspend fun RemoteDataSource.updateProfile(
    full_name: String,
    phone_no: String,
    photo: File? = null
): Flow<ApiResponse<ProfileData>> = flow {
    try {
        // Both fields go as text/plain multipart parts, and the same bodies are used by either
        // overload below.
        val _fullName = full_name.toRequestBody("text/plain".toMediaType())
        val _phoneNo = phone_no.toRequestBody("text/plain".toMediaType())

        val response: BaseResponse<ProfileData>
        if(photo != null) {
            // The file is always labelled image/jpeg and sent under the form name "image",
            // whatever its real format.
            val requestFile = photo.asRequestBody("image/jpeg".toMediaTypeOrNull())
            val image = MultipartBody.Part.createFormData("image", photo.name, requestFile)

            response = kemenagService.updateProfile(image, _fullName, _phoneNo)
        } else {
            response = kemenagService.updateProfile(_fullName, _phoneNo)
        }

        // A reply without data counts as a failure. Its message, which may be null, becomes the
        // exception message.
        if(response.data != null) emit(ApiResponse.Success(response.data))
        else emit(ApiResponse.Error(Exception(response.message)))

    } catch (e: Exception) {
        // When an error occurred, we're emitting an Error state
        emit(ApiResponse.Error(e))
    }
}
