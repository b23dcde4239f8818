/*
 * Item roll settings: inclusive quantity span, rare-only flag and distinct-item count.
 */
package com.ixrevia.drugwars.domain.content

data class DailyItemRoll(
    val quantityRange: IntRange,
    val rareOnly: Boolean = false,
    val uniqueItems: Int = 1,
)
