/*
 * Looks up a domain and publishes the outcome through domainResponse, first as Loading and then as
 * Success or Error. The call runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared, and handleDomainResponse maps the Retrofit reply to a Resource.
 */
package com.android.v5recharge.repository.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.v5recharge.data.models.dashboard.DomainResponse
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.util.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

class DomainViewModel(
    val appRepository: AppRepository
) : ViewModel() {


    /**
     * Updated with postValue from the coroutine, so observers receive each state on the main
     * thread.
     */
    val domainResponse: MutableLiveData<Resource<DomainResponse>> = MutableLiveData()

    fun getDomainResponse(
        domain:String
    ) = viewModelScope.launch {
        supervisorScope {

            try {
                domainResponse.postValue(Resource.Loading())
                val response = appRepository.getDomainResponse(domain)
                domainResponse.postValue(handleDomainResponse(response))
            } catch (e: Exception) {
                // Any exception from the repository call or the mapping replaces Loading with this
                // fixed message.
                domainResponse.postValue(Resource.Error("Failed something wrong !"))
            }
        }
    }

    // Status "1" marks a valid domain; any other status carries the server's message.
    private fun handleDomainResponse(response: Response<DomainResponse>): Resource<DomainResponse> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.status == "1")
                    return Resource.Success(resultResponse)
               else
                    return Resource.Error(resultResponse.message)

            }
        }
        // Reached on an HTTP failure or on a successful reply with a null body; the text is
        // Retrofit's HTTP status message.
        return Resource.Error(response.message())
    }



}
