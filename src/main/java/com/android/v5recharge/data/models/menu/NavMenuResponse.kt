/*
 * Menu reply wrapping a read-only list of NavMenuData items.
 */
package com.android.v5recharge.data.models.menu

data class NavMenuResponse(
    val status: Int,
    val message: String?,
    val data: List<NavMenuData>
)
