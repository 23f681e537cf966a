/*
 * Forwards page requests to the injected ApiService and returns the raw Retrofit Response, so
 * callers check success themselves.
 */
package com.mirabex.eighthmarch.repository

import com.mirabex.eighthmarch.model.ContentData
import com.mirabex.eighthmarch.networking.ApiService
import retrofit2.Response

class Repository(apiService: ApiService) {
    private var apiService: ApiService
    init {
        this.apiService = apiService
    }
    suspend fun getContentList(page:Int): Response<ContentData> {
        return apiService.getDataWithPage(page)
    }
}
