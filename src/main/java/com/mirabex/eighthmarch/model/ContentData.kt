package com.mirabex.eighthmarch.model

/**
 * One page of content from the server: its items under "data".
 */
data class ContentData(val data: List<Data>)

data class Data(val id: Long, val text: String)
