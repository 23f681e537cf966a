package com.mirabex.eighthmarch.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity( tableName = "content_table")
data class ContentEntity(

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "contentId")
    var contentId: Long = 0,

    @ColumnInfo(name = "text")
    var text: String = "",

    @ColumnInfo(name = "news")
    var news: Int = 1,

    @ColumnInfo(name = "bookmark")
    var bookmark: Int = 1,

    @ColumnInfo(name = "category_id")
    var categoryId: Int = 1

)
