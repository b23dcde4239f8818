/*
 * Price direction of a listing, ordered from worst fall to biggest rise.
 */
package com.ixrevia.drugwars.domain.model

enum class Trend {
    CRASH,
    DOWN,
    STABLE,
    UP,
    JACKPOT
}
