/*
 * A navigation menu item as a nullable name and a nullable link.
 */
package com.android.v5recharge.data.models.menu

data class NavMenuData(val name: String?, val link: String?)
