package com.ixrevia.drugwars.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One saved run: payload is the GameState as JSON. */
@Entity(tableName = "save_slots")
data class SaveSlotEntity(
    @PrimaryKey val slotId: String,
    val payload: String,
    val updatedAtMillis: Long,
)
