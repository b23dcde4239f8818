/*
 * The daily mini-games; each is checked against the local date before play.
 */
package com.ixrevia.drugwars.domain.model

enum class DailyHustleKind {
    LUCKY_CARDS,
    STREET_BOARD,
    PLINK_DROP,
}
