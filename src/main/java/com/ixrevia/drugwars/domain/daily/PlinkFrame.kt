/*
 * One ball position per simulation step, with any peg it touched.
 */
package com.ixrevia.drugwars.domain.daily

data class PlinkFrame(
    val x: Float,
    val y: Float,
    val hitPegIndex: Int? = null,
)
