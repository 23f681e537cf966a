/*
 * Declares the paged content request; Retrofit generates the implementation that ApiClient
 * exposes.
 */
package com.mirabex.eighthmarch.networking

import com.mirabex.eighthmarch.model.ContentData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
     @GET("114")
    suspend fun getDataWithPage(@Query("page") page: Int):Response<ContentData>

}
