/*
 * Describes one labelled board space: its type and weighted reward options.
 */
package com.ixrevia.drugwars.domain.content

data class StreetBoardSpace(
    val label: String,
    val type: StreetBoardSpaceType,
    val rewards: List<WeightedDailyReward>,
)
