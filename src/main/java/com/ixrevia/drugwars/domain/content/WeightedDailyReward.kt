/*
 * Pairs one DailyRewardGrant with an Int weight, as in StreetBoardSpace reward lists.
 */
package com.ixrevia.drugwars.domain.content

data class WeightedDailyReward(
    val weight: Int,
    val reward: DailyRewardGrant,
)
