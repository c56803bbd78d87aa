/*
 * Service list reply whose list is named service_list and holds ServiceX entries.
 */
package com.android.v5recharge.data.models.dashboard

import com.android.v5recharge.data.models.mbank.ServiceX

data class ResellerServices(
    val status: Int,
    val message: String?,
    val service_list: ArrayList<ServiceX>
)
