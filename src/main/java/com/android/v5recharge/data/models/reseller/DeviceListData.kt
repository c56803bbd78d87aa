/*
 * One device row, plus DeviceButton, a label and URL pair used for both its status change button
 * and its delete button.
 */
package com.android.v5recharge.data.models.reseller

data class DeviceListData(
    val device_info: String?,
    val status: String?,
    val date: String?,
    val status_change_btn: DeviceButton,
    val delete_btn: DeviceButton
)

data class DeviceButton(val name: String?, val url: String?)
