/*
 * Holds daily mini-game progress as one immutable value of nullable string dates, integer counters
 * and a string-to-count map.
 */
package com.ixrevia.drugwars.domain.model

/**
 * Changes are made with copy(), and calling the constructor with no arguments gives null dates,
 * zero counters and an empty map.
 */
data class DailyHustlesState(
    val dailyCardLastPlayed: String? = null,
    val dailyBoardLastPlayed: String? = null,
    val dailyPlinkLastPlayed: String? = null,
    val currentStreak: Int = 0,
    val bestStreak: Int = 0,
    val lastStreakDate: String? = null,
    val streakRewardLastClaimedDate: String? = null,
    val lifetimeMiniGameWins: Int = 0,
    val totalCashWon: Int = 0,
    val totalItemsWon: Int = 0,
    val dailyHustlesCompleted: Int = 0,
    val jackpotsWon: Int = 0,
    val streetBoardPosition: Int = 0,
    val collectiblesWon: Map<String, Int> = emptyMap()
)
