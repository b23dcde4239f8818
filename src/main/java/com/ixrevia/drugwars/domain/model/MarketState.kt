/*
 * Snapshot of one city's market on a given day, with news.
 */
package com.ixrevia.drugwars.domain.model

data class MarketState(
    val cityId: CityId,
    val day: Int,
    val items: List<MarketListing>,
    val news: String
)
