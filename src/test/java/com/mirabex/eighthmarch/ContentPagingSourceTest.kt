package com.mirabex.eighthmarch

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.mirabex.eighthmarch.model.ContentData
import com.mirabex.eighthmarch.networking.ApiClient
import com.mirabex.eighthmarch.networking.ApiService
import com.mirabex.eighthmarch.repository.Repository
import com.mirabex.eighthmarch.utils.ContentPagingSource
import com.mirabex.eighthmarch.utils.Functions
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ContentPagingSourceTest {

    private fun load(source: ContentPagingSource, page: Int) =
        runBlocking { source.load(LoadParams.Refresh(page, 1, false)) }

    @Test
    fun lastPagesGiveTheirKeysAnEmptyPageEndsAndReloadingStoresNoDuplicates() {
        val server = startServer()
        Functions.database.clearAllTables()
        val source = ContentPagingSource(Repository(ApiClient.apiService))
        val last = load(source, 3) as LoadResult.Page
        assertEquals(listOf(11L, 12L), last.data.map { it.id })
        assertEquals(2, last.prevKey)
        assertEquals(4, last.nextKey)
        val empty = load(source, 4) as LoadResult.Page
        assertTrue(empty.data.isEmpty())
        assertNull(empty.nextKey)

        load(source, 3)
        assertEquals(2, Functions.database.contentDao().getAllContent().size)
        server.stop()
    }

    @Test
    fun httpAndNetworkFailuresAreLoadErrors() {
        val failing = ContentPagingSource(Repository(object : ApiService {
            override suspend fun getDataWithPage(page: Int): Response<ContentData> =
                Response.error(500, "".toResponseBody())
        }))
        assertTrue((load(failing, 1) as LoadResult.Error).throwable is HttpException)

        val offline = ContentPagingSource(Repository(object : ApiService {
            override suspend fun getDataWithPage(page: Int): Response<ContentData> = throw IOException("offline")
        }))
        assertTrue((load(offline, 1) as LoadResult.Error).throwable is IOException)
    }
}
