package com.ixrevia.drugwars.domain.model

/**
 * A playable character. capacityBonus adds pack room, and priceEdge is the share taken off a
 * buy and added to a sale.
 */
data class CharacterDefinition(
    val id: CharacterId,
    val title: String,
    val blurb: String,
    val capacityBonus: Int,
    val priceEdge: Double,
    val escapeBonus: Int,
    val ambushEvasion: Double,
    val marketInsight: Double,
    val concealment: Double,
    val portraitSizePx: Int,
)
