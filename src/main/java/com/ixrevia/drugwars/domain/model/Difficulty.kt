/*
 * Difficulty presets, each setting starting cash and debt plus risk and price multipliers, with
 * NORMAL as the 1.0 baseline.
 */
package com.ixrevia.drugwars.domain.model

enum class Difficulty(
    val label: String,
    val startingCash: Int,
    val riskMultiplier: Double,
    val priceMultiplier: Double,
    val startingDebt: Int,
) {
    EASY("Easy", 5_000, 0.78, 0.92, 0),
    NORMAL("Normal", 2_500, 1.0, 1.0, 0),
    HARD("Hard", 1_000, 1.25, 1.08, 250),
    NIGHTMARE("Nightmare", 500, 1.55, 1.18, 500),
}
