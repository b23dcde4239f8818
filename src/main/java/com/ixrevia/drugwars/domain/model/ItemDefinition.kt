package com.ixrevia.drugwars.domain.model

/**
 * One tradeable item. availability is the share of a full supply a market usually holds, weight
 * the pack room one unit takes, and rngSalt a distinct prime that keeps each item's draws apart.
 */
data class ItemDefinition(
    val id: ItemId,
    val basePrice: Int,
    val volatility: Double,
    val availability: Double,
    val weight: Int,
    val rngSalt: Int,
)
