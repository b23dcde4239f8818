/*
 * Holds one reward's cash, item and collectible counts and three flags, and builds new rewards
 * instead of changing this one.
 */
package com.ixrevia.drugwars.domain.daily

import com.ixrevia.drugwars.domain.model.ItemId

internal data class MaterializedReward(
    val cash: Int = 0,
    val items: Map<ItemId, Int> = emptyMap(),
    val collectibles: Map<String, Int> = emptyMap(),
    val jackpot: Boolean = false,
    val rare: Boolean = false,
    val marketAdvantage: Boolean = false,
) {
    /**
     * Multiplies cash and every item and collectible count by two (cash 150 becomes 300); the
     * jackpot, rare and market-advantage flags are copied unchanged.
     */
    fun doubled(): MaterializedReward =
        copy(
            cash = cash * 2,
            items = items.mapValues { it.value * 2 },
            collectibles = collectibles.mapValues { it.value * 2 },
        )

    /**
     * Cash adds, the two count maps merge through plusItemCounts and plusStringCounts, and each
     * flag is set if either side has it.
     */
    operator fun plus(other: MaterializedReward): MaterializedReward =
        MaterializedReward(
            cash = cash + other.cash,
            items = items.plusItemCounts(other.items),
            collectibles = collectibles.plusStringCounts(other.collectibles),
            jackpot = jackpot || other.jackpot,
            rare = rare || other.rare,
            marketAdvantage = marketAdvantage || other.marketAdvantage,
        )

    companion object {
        // Zero cash, no items or collectibles and all flags false, so it suits as a starting value
        // for plus.
        val empty = MaterializedReward()
    }
}
