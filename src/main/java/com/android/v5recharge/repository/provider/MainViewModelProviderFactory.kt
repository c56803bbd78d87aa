/*
 * Ignores modelClass and returns a MainViewModel built from the held repository and Context,
 * handing each instance it creates the same Context object. Asking for another type leads to
 * ClassCastException.
 */
package com.android.v5recharge.repository.provider

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.repository.viewmodels.MainViewModel

class MainViewModelProviderFactory(
    val appRepository: AppRepository,
    val context: Context
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainViewModel(appRepository, context) as T
    }
}
