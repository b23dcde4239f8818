package com.ixrevia.drugwars.domain.model

/**
 * A city. palette holds four hex colours: primary, accent, background and text. priceFactor
 * scales every price there and itemFactors one item's; travelCost is the fare to go there.
 */
data class City(
    val id: CityId,
    val policePressure: Int,
    val gangPressure: Int,
    val demand: Int,
    val priceFactor: Double,
    val palette: List<String>,
    val atmosphere: String,
    val travelCost: Int,
    val itemFactors: Map<ItemId, Double>,
)
