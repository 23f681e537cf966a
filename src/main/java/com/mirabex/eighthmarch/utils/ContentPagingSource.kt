package com.mirabex.eighthmarch.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.mirabex.eighthmarch.database.ContentEntity
import com.mirabex.eighthmarch.model.Data
import com.mirabex.eighthmarch.repository.Repository
import java.io.IOException
import retrofit2.HttpException

/**
 * Loads the server's pages from 1 on; an empty page ends the list. Each item is stored once in
 * content_table, not saved, so that Search and the item dialog find it.
 */
class ContentPagingSource(private val repository: Repository) : PagingSource<Int, Data>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        val page = params.key ?: 1
        return try {
            val response = repository.getContentList(page)
            val items = response.body()?.data
            if (!response.isSuccessful || items == null) return LoadResult.Error(HttpException(response))
            val dao = Functions.database.contentDao()
            items.forEach {
                // REPLACE on id 0 would add a new row, so an existing contentId is skipped.
                if (dao.isContentExist(it.id) == 0)
                    dao.addContent(ContentEntity(contentId = it.id, text = it.text, bookmark = 0))
            }
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Data>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
