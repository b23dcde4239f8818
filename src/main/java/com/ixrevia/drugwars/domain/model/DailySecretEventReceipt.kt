/*
 * Outcome of a secret bonus, with its text, cash and items, a rare flag and a market-advantage
 * flag.
 */
package com.ixrevia.drugwars.domain.model

data class DailySecretEventReceipt(
    val title: String,
    val body: String,
    val cash: Int = 0,
    val items: Map<ItemId, Int> = emptyMap(),
    val rare: Boolean = false,
    val marketAdvantage: Boolean = false,
)
