/*
 * Builds one Retrofit client for the content service and exposes its ApiService proxy as a
 * singleton, created when the object is first accessed.
 */
package com.mirabex.eighthmarch.networking

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClient {
    const val BASE_URL = "http://www.contentservice.example/api/service/"
    /**
     * Created once during object initialization, so every caller shares this proxy and its OkHttp
     * client.
     */
    val apiService = getRetrofit(BASE_URL).create(ApiService::class.java)
     private fun getRetrofit(urlSite: String):Retrofit{
        val interceptor = HttpLoggingInterceptor()
        // Level NONE makes the interceptor log nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(interceptor)
        val retrofit = Retrofit.Builder().baseUrl(urlSite)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        return retrofit.build()
    }

}
