package com.ixrevia.drugwars.domain.model

/** One item on sale: marginHint is the percent the price stands above (+) or below (-) base. */
data class MarketListing(
    val itemId: ItemId,
    val price: Int,
    val marginHint: Int,
    val trend: Trend,
    val available: Int,
)
