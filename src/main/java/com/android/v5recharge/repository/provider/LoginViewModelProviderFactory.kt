/*
 * Builds a LoginViewModel from the held repository regardless of modelClass, so it serves only
 * LoginViewModel requests; any other class surfaces as a ClassCastException at use.
 */
package com.android.v5recharge.repository.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.repository.viewmodels.LoginViewModel

class LoginViewModelProviderFactory(
    val appRepository: AppRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(appRepository) as T
    }
}
