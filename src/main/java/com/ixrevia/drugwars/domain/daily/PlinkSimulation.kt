/*
 * Result of one drop: the landing slot and the per-step frame path.
 */
package com.ixrevia.drugwars.domain.daily

data class PlinkSimulation(
    val slotIndex: Int,
    val frames: List<PlinkFrame>,
)
