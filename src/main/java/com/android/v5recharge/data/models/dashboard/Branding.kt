/*
 * Company name and logo, both nullable, with no status field.
 */
package com.android.v5recharge.data.models.dashboard

data class Branding(val company_name: String?, val logo: String?)
