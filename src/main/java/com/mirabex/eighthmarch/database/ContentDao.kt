/*
 * Room DAO for content_table: inserts replace on primary key conflict, list reads come back
 * highest id first, and the bookmark and news flags are stored as Int and changed by contentId.
 */
package com.mirabex.eighthmarch.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.rxjava3.core.Flowable

@Dao
interface ContentDao {

    /**
     * Conflict is judged on id alone, so a row with id 0 gets a new generated id and a repeated
     * contentId is added as another row rather than merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addContent(contentEntity: ContentEntity?)

    @Transaction
    @Query("SELECT * FROM content_table ORDER BY id DESC")
    fun getAllContent(): List<ContentEntity>

    /**
     * The Flowable emits the whole filtered list again whenever content_table changes, for example
     * after updateBookmark.
     */
    @Transaction
    @Query("SELECT * FROM content_table WHERE bookmark = :bookmark ORDER BY id DESC")
    fun getAllByBookmark(bookmark: Int): Flowable<List<ContentEntity>>

    @Transaction
    @Query("SELECT * FROM content_table WHERE id=:id" )
    fun getContentById(id: Long): ContentEntity

    @Transaction
    @Query("SELECT * FROM content_table WHERE contentId=:contentId" )
    fun getContentByContentId(contentId: Long): ContentEntity

    /**
     * When no row matches, the Int result is 0, the same as a stored bookmark value of 0.
     */
    @Transaction
    @Query("SELECT bookmark FROM content_table WHERE contentId=:contentId" )
    fun getBookmarkByContentId(contentId: Long): Int

    @Transaction
    @Query("SELECT text FROM content_table WHERE id=:id" )
    fun getContentTextById(id: Long): String

    /**
     * Returns a single value from the first saved row, not a count: 1 when any item is saved, and
     * 0 when none is.
     */
    @Transaction
    @Query("SELECT bookmark FROM content_table WHERE bookmark = 1" )
    fun getAllBookmark(): Int

    @Transaction
    @Query("UPDATE content_table SET bookmark =:bookmark WHERE contentId =:contentId")
    fun updateBookmark( contentId: Long, bookmark: Int)

    @Transaction
    @Query("UPDATE content_table SET news = 1 WHERE contentId =:contentId")
    fun updateNew( contentId: Long)

    /**
     * SQL EXISTS yields 1 when a row matches and 0 otherwise.
     */
    @Transaction
    @Query("SELECT EXISTS (SELECT 1 FROM content_table WHERE contentId = :contentId)")
    fun isContentExist(contentId: Long): Int

    @Transaction
    @Query("SELECT EXISTS (SELECT 1 FROM content_table WHERE id = :id)")
    fun isContentExistById(id: Long): Int
}
