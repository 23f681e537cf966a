package com.mirabex.eighthmarch.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.mirabex.eighthmarch.model.Data
import com.mirabex.eighthmarch.repository.Repository
import com.mirabex.eighthmarch.utils.ContentPagingSource

import kotlinx.coroutines.flow.Flow

class ContentViewModel(repository: Repository) : ViewModel() {

    /**
     * Each collector of this flow shares one cached paging stream that survives configuration
     * changes and is cancelled when viewModelScope is cleared.
     */
    val contentList: Flow<PagingData<Data>> = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        PagingConfig(pageSize = 1)
    ) {
        // The factory must return a new source on every invalidation, because Paging cannot reuse
        // an invalidated source.
        ContentPagingSource(repository)
    }.flow.cachedIn(viewModelScope)

    /**
     * A separate Pager with its own cache, so collecting or refreshing it never touches
     * contentList's loaded pages.
     */
    val contentListRetry: Flow<PagingData<Data>> = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        PagingConfig(pageSize = 1)
    ) {
        ContentPagingSource(repository)
    }.flow.cachedIn(viewModelScope)
}
