/*
 * Declares the Room database with a single save-slot table at schema version 1. create opens or
 * builds drugwars.db, and saveSlotDao hands out its DAO.
 */
package com.ixrevia.drugwars.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room finds its implementation, DrugWarsDatabase_Impl, by name. */
@Database(entities = [SaveSlotEntity::class], version = 1, exportSchema = false)
abstract class DrugWarsDatabase : RoomDatabase() {
    abstract fun saveSlotDao(): SaveSlotDao

    companion object {
        fun create(context: Context): DrugWarsDatabase =
            Room.databaseBuilder(context, DrugWarsDatabase::class.java, "drugwars.db").build()
    }
}
