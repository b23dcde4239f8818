/*
 * Room access to save slots keyed by slotId. load reads a row once, or null; observe emits it on
 * every change; upsert inserts or replaces; delete removes it.
 */
package com.ixrevia.drugwars.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface SaveSlotDao {
    @Query("DELETE FROM save_slots WHERE slotId = :slotId")
    suspend fun delete(slotId: String)

    @Upsert
    suspend fun upsert(entity: SaveSlotEntity)

    @Query("SELECT * FROM save_slots WHERE slotId = :slotId")
    fun observe(slotId: String): Flow<SaveSlotEntity?>

    @Query("SELECT * FROM save_slots WHERE slotId = :slotId")
    suspend fun load(slotId: String): SaveSlotEntity?
}
