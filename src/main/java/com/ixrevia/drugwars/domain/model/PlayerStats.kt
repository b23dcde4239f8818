/*
 * Per-character player numbers; defaults give a fresh start of 100 health, 500 cash and 30
 * capacity.
 */
package com.ixrevia.drugwars.domain.model

data class PlayerStats(
    val characterId: CharacterId,
    val health: Int = 100,
    val cash: Int = 500,
    val debt: Int = 0,
    val capacity: Int = 30,
    val heat: Int = 0,
    val reputation: Int = 0,
    val risk: Int = 8,
    val gangPressure: Int = 0
)
