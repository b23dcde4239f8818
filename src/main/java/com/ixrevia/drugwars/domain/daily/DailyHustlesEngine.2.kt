package com.ixrevia.drugwars.domain.daily

import com.ixrevia.drugwars.domain.model.ItemId

// Adds counts per key and drops entries whose total is not positive.
internal fun Map<ItemId, Int>.plusItemCounts(other: Map<ItemId, Int>): Map<ItemId, Int> =
    other.entries.fold(this) { acc, entry ->
        acc + (entry.key to ((acc[entry.key] ?: 0) + entry.value))
    }.filterValues { it > 0 }

/**
 * Same merge for string keys; a negative count can cancel an entry, and totals of zero are
 * removed.
 */
internal fun Map<String, Int>.plusStringCounts(other: Map<String, Int>): Map<String, Int> =
    other.entries.fold(this) { acc, entry ->
        acc + (entry.key to ((acc[entry.key] ?: 0) + entry.value))
    }.filterValues { it > 0 }
