/*
 * Bundles the result of one daily hustle into one immutable value: player stats, an inventory map
 * keyed by ItemId, daily hustles state and receipt.
 */
package com.ixrevia.drugwars.domain.daily

import com.ixrevia.drugwars.domain.model.DailyHustlesState
import com.ixrevia.drugwars.domain.model.DailyRewardReceipt
import com.ixrevia.drugwars.domain.model.EventSeverity
import com.ixrevia.drugwars.domain.model.ItemId
import com.ixrevia.drugwars.domain.model.PlayerStats

/**
 * The severity and marketAdvantage flag are carried with the rest, and data-class equality
 * compares all six fields.
 */
data class DailyHustleResolution(
    val player: PlayerStats,
    val inventory: Map<ItemId, Int>,
    val dailyHustles: DailyHustlesState,
    val receipt: DailyRewardReceipt,
    val severity: EventSeverity,
    val marketAdvantage: Boolean,
)
