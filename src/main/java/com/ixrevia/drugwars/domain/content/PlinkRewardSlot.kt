/*
 * Pairs a display label with the DailyRewardGrant it hands out.
 */
package com.ixrevia.drugwars.domain.content

data class PlinkRewardSlot(
    val label: String,
    val reward: DailyRewardGrant,
)
