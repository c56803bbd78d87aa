/*
 * Signs a user in and loads branding details, each exposed through its own LiveData of Resource
 * states. Each public method launches in viewModelScope, posts Loading, awaits the repository and
 * posts the result mapped by a private handler. Any exception becomes a generic Error. Login sends
 * the device id and device name along with the credentials. The two flows share no state and can
 * run in either order.
 */
package com.android.v5recharge.repository.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.v5recharge.data.models.auth.LoginResponse
import com.android.v5recharge.data.models.dashboard.Branding
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

class LoginViewModel(
    val appRepository: AppRepository
) : ViewModel() {


    val loginResponse: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()

    fun getLoginResponse(
        context: Context,
        userName: String,
        password: String,
    ) = viewModelScope.launch {
        supervisorScope {

            try {
                // Device details are read inside the try, so a failure here is also reported as
                // the generic error.
                val deviceId = Utility.getDeviceId(context)
                val deviceName = Utility.getDeviceName()
                loginResponse.postValue(Resource.Loading())
                val response = appRepository.getLoginResponse(userName, password, deviceId, deviceName.toString())
                loginResponse.postValue(handleApiResponse(response))
            } catch (e:Exception){
                loginResponse.postValue(Resource.Error("Error ! Something Wrong"))
            }
        }
    }


    val brandingResponse:MutableLiveData<Resource<Branding>> = MutableLiveData()

    fun getBrandingResponse() = viewModelScope.launch {
        supervisorScope {
            try {
                brandingResponse.postValue(Resource.Loading())
                val response = appRepository.getBrandingInfo()
                brandingResponse.postValue(handleBrandingResponse(response))
            }
            catch (e:Exception){
                brandingResponse.postValue(Resource.Error("Error ! Something Wrong"))
            }
        }
    }

    private fun handleBrandingResponse(response: Response<Branding>): Resource<Branding>{
        if (response.isSuccessful){
            // Unlike login, a successful reply with a body is accepted without checking any status
            // field; a null body falls through to the HTTP message.
            response.body()?.let {
                    resultResponse -> return Resource.Success(resultResponse)
            }
        }
        return Resource.Error(response.message())
    }

    // Login succeeds only when the status, app login flag and device permission are all non-zero.
    private fun handleApiResponse(response: Response<LoginResponse>): Resource<LoginResponse> {
        if (response.isSuccessful) {


            // The checks run in order, so the first zero field decides the error. If converting
            // appsLogin throws, the catch in getLoginResponse posts the generic error.
            response.body()?.let { resultResponse ->

                if (resultResponse.status == 0) {
                    return Resource.Error(resultResponse.message)
                } else if (resultResponse.appsLogin.toInt() == 0) {
                    return Resource.Error(resultResponse.message)
                } else if (resultResponse.deviceAllow == 0) {
                    // Only this branch supplies a fallback when the server message is null; the
                    // earlier branches pass the message through as it is.
                    return Resource.Error(resultResponse.message ?: "Device not allow to login !")
                } else
                    return Resource.Success(resultResponse)


            }
        }
        return Resource.Error(response.message())
    }



}
