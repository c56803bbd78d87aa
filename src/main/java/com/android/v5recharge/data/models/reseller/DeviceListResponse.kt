/*
 * Device list reply with the device rows and a nullable delete_all_device string.
 */
package com.android.v5recharge.data.models.reseller

data class DeviceListResponse(
    val status: Int,
    val message: String?,
    val data: List<DeviceListData>,
    val delete_all_device: String?
)
