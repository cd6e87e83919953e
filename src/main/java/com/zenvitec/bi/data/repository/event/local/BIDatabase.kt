/*
 * Defines the Room database holding the events table and builds one instance per name, upgrading
 * old schemas through two chained migrations.
 */
package com.zenvitec.bi.data.repository.event.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvitec.bi.data.model.EventData
import kotlin.jvm.JvmStatic

/**
 * The Room database that contains the Event table
 */
@Database(entities = [EventData::class], version = 3, exportSchema = false)
abstract class BIDatabase : RoomDatabase() {

    abstract fun eventDao(): EventsDao

    companion object {

        @JvmStatic
        fun createInstance(context: Context, instanceName: String): BIDatabase {
            // An empty name gives the file bi-database and "Main" gives bi-database_main, so each
            // name gets its own file.
            val postfix = instanceName.let { if (instanceName.isNotEmpty()) "_${instanceName.toLowerCase()}" else instanceName }
            return Room.databaseBuilder(context, BIDatabase::class.java, "bi-database$postfix")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .fallbackToDestructiveMigration()
                    .build()
        }

        /**
         * Version 1 to 2 adds a nullable unit_id column, and version 2 to 3 adds an index on
         * created_at.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE events ADD COLUMN unit_id INTEGER")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE INDEX IF NOT EXISTS index_events_created_at ON events(created_at)")
            }
        }

    }
}
