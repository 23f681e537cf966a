/*
 * Room database over content_table, handed out as a lazily built process-wide singleton through
 * getInstance; callers reach the queries through contentDao.
 */
package com.mirabex.eighthmarch.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ContentEntity::class], version = 4)
abstract class AppDatabase : RoomDatabase() {

    abstract fun contentDao(): ContentDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Builds with the application context so the singleton does not hold the passed activity;
         * DAO calls may run on the main thread, and a schema version change without a migration
         * drops and recreates the tables, losing stored rows.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database.db"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
