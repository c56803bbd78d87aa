/*
 * Runs the PIN login and the branding fetch on viewModelScope and reports each through its own
 * LiveData as a Resource that moves from Loading to Success or Error. getLoginResponse collects
 * device details and a timestamp, calls the repository, and passes the response to
 * handleApiResponse; getBrandingResponse follows the same path through handleBrandingResponse. An
 * exception anywhere in either call, including in the handlers, posts a generic Error instead.
 */
package com.android.v5recharge.repository.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.v5recharge.data.models.auth.PinLoginResponse
import com.android.v5recharge.data.models.dashboard.Branding
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import retrofit2.Response

class PinLoginViewModel(private val appRepository: AppRepository) : ViewModel() {

    val pinLoginResponse = MutableLiveData<Resource<PinLoginResponse>>()
    fun getLoginResponse(context: Context, pin: Int, userName: String, password: String, session: String) = viewModelScope.launch {
        supervisorScope {
            try {
                val deviceId = Utility.getDeviceId(context)
                val deviceName = Utility.getDeviceName()
                // The time is formatted with the device's default locale and time zone, since no
                // Locale or TimeZone is set on the formatter.
                val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val ip = "192.168.1.1" //todo fix that
                // Loading is posted only after the device details are read, so if reading them
                // throws, observers get Error without seeing Loading first.
                pinLoginResponse.postValue(Resource.Loading())
                val response = appRepository.getPinLoginResponse(pin, userName, password, deviceId, deviceName.toString(), session,ip,dateTime)
                pinLoginResponse.postValue(handleApiResponse(response))
            } catch (e: Exception) {
                pinLoginResponse.postValue(Resource.Error("Error ! Something wrong"))
            }
        }
    }

    /**
     * The response is Success only when status, appsLogin and login are all nonzero and both
     * session and tokenid are non-empty. For example, status 1 with an empty tokenid still gives
     * an Error carrying the server's message.
     */
    private fun handleApiResponse(response: Response<PinLoginResponse>): Resource<PinLoginResponse> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.status == 0 ){
                    // If appsLogin.toInt() throws, the exception escapes this method and is caught
                    // in getLoginResponse, which then posts its generic Error.
                    Resource.Error( resultResponse.message )
                } else if (resultResponse.appsLogin.toInt() == 0)  Resource.Error( resultResponse.message )
                else if (resultResponse.login == 0)  Resource.Error( resultResponse.message )
                else {
                    if (resultResponse.session.isNullOrEmpty() || resultResponse.tokenid.isNullOrEmpty())  Resource.Error( resultResponse.message )
                    else  Resource.Success(resultResponse)
                }
            }
        }
        // This is reached for a non-2xx HTTP result or a null body, and it carries the HTTP status
        // message rather than a message from the server's body.
        return Resource.Error(response.message())
    }

    val brandingResponse = MutableLiveData<Resource<Branding>>()
    fun getBrandingResponse() = viewModelScope.launch {
        supervisorScope{
            try {
                brandingResponse.postValue(Resource.Loading())
                val response = appRepository.getBrandingInfo()
                brandingResponse.postValue(handleBrandingResponse(response))
            } catch (e: Exception) {
                brandingResponse.postValue(Resource.Error("Error ! Something wrong"))
            }
        }
    }
    /**
     * Unlike login, a branding response counts as Success whenever the call succeeds with a
     * non-null body, with no field checks.
     */
    private fun handleBrandingResponse(response: Response<Branding>): Resource<Branding> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return Resource.Success(resultResponse)
            }
        }
        return Resource.Error(response.message())
    }


}
