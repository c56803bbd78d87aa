/*
 * Builds a new Retrofit client for ResellerApi on each api() call. The base URL comes from the
 * "base_url" preference, with a fixed host when it is empty. An application interceptor adds the
 * X-API-KEY header to every request, and a network interceptor logs full bodies with that header
 * redacted.
 */
package com.android.v5recharge.di

import android.content.Context

import com.android.v5recharge.data.ResellerApi
import com.android.v5recharge.util.SharedPref

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstance {
    companion object {
        private fun getRetrofit(context: Context): Retrofit {
            // Read on every call, so a changed preference applies to the next api() call. Retrofit
            // rejects a base URL whose path does not end in "/".
            var baseUrl = SharedPref.getString(context, "base_url")
            if (baseUrl.isNullOrEmpty())
                baseUrl = "https://backend.example/"

            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            // keep the API key out of the request log
            logging.redactHeader("X-API-KEY")

            val httpClient = OkHttpClient.Builder()

            // header() replaces any X-API-KEY value already on the request instead of adding a
            // second one.
            httpClient.addInterceptor { chain ->
                val original = chain.request()

                val request =
                    original.newBuilder().header("X-API-KEY", "YOUR_API_KEY")
                        .build()
                chain.proceed(request)
            }
            httpClient.addNetworkInterceptor(logging)
            val okHttpClient = httpClient.build()

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
        }


        fun api(context: Context): ResellerApi {
            return getRetrofit(context).create(ResellerApi::class.java)
        }

    }
}
