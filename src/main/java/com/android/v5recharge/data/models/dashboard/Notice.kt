/*
 * Notice reply carrying a single nullable notice string.
 */
package com.android.v5recharge.data.models.dashboard

data class Notice(val notice: String?)
