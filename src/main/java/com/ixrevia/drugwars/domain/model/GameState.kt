package com.ixrevia.drugwars.domain.model

/**
 * One run. The character is player.characterId. seed and rngCursor feed every draw, so a saved
 * run replays the same; marketTip is set by a daily market advantage until the next trip.
 */
data class GameState(
    val difficulty: Difficulty,
    val day: Int,
    val cityId: CityId,
    val market: MarketState,
    val player: PlayerStats,
    val inventory: Map<ItemId, Int>,
    val dailyHustles: DailyHustlesState,
    val seed: Long,
    val rngCursor: Int,
    val audioEnabled: Boolean,
    val marketTip: Boolean,
)
