/*
 * Describes one daily reward as a label with optional cash, item roll, collectible and three
 * flags.
 */
package com.ixrevia.drugwars.domain.content

/**
 * A grant built from the label alone has cash 0..0, no item or collectible, and every flag false.
 */
data class DailyRewardGrant(
    val label: String,
    val cashRange: IntRange = 0..0,
    val itemRoll: DailyItemRoll? = null,
    val collectible: String? = null,
    val jackpot: Boolean = false,
    val rareContent: Boolean = false,
    val marketAdvantage: Boolean = false,
)
