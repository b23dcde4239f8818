/*
 * Lists the seven kinds of street board space a StreetBoardSpace can have.
 */
package com.ixrevia.drugwars.domain.content

enum class StreetBoardSpaceType {
    CASH,
    ITEM,
    LOSE_TURN,
    DOUBLE_REWARD,
    MYSTERY_PRIZE,
    JACKPOT,
    LUCKY_STASH,
}
