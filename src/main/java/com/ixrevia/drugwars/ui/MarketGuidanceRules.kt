/*
 * Turns market numbers into short strings for the player: trend and value labels, one buy-or-sell
 * hint, limit lines and a total preview. Each function works only on its arguments and keeps no
 * state.
 */
package com.ixrevia.drugwars.ui

import com.ixrevia.drugwars.domain.model.TradeMode
import com.ixrevia.drugwars.domain.model.Trend

/**
 * Labels and trade hints for market listings.
 *
 * [marginHint] is banded into Cheap (<= -25), Fair (<= 24), High (<= 79) and Extreme.
 */
object MarketGuidanceRules {
    fun trendLabel(trend: Trend): String = when (trend) {
        Trend.CRASH -> "Crash"
        Trend.DOWN -> "Falling"
        Trend.STABLE -> "Stable"
        Trend.UP -> "Rising"
        Trend.JACKPOT -> "Jackpot"
    }

    fun valueLabel(marginHint: Int): String = when {
        marginHint <= -25 -> "Cheap"
        marginHint <= 24 -> "Fair"
        marginHint <= 79 -> "High"
        else -> "Extreme"
    }

    fun actionHint(
        available: Int,
        owned: Int,
        cash: Int,
        price: Int,
        capacityLeft: Int,
        itemWeight: Int,
        trend: Trend,
        marginHint: Int,
    ): String {
        // Units that fit in the remaining capacity; a zero or negative weight counts as no room
        // rather than dividing by zero.
        val room = if (itemWeight > 0) capacityLeft / itemWeight else 0
        // Order matters: a holder gets the sell and hold checks first and reaches buy hints only
        // when none apply; for example, owned 2 with marginHint 30 and a STABLE trend gives
        // Consider sell.
        return when {
            owned > 0 && (trend == Trend.JACKPOT || trend == Trend.UP || marginHint >= 80) -> "Sell spike"
            owned > 0 && marginHint > 24 -> "Consider sell"
            owned > 0 && (marginHint <= -25 || trend == Trend.DOWN) -> "Hold"
            available <= 0 -> "Sold out"
            room <= 0 -> "No room"
            price <= 0 || cash < price -> "No cash"
            trend == Trend.CRASH || marginHint <= -25 -> "Good buy"
            else -> "Watch"
        }
    }

    fun buyLimitLines(
        available: Int,
        cash: Int,
        price: Int,
        capacityLeft: Int,
        itemWeight: Int,
    ): List<String> = listOf(
        "Supply here: ${available.coerceAtLeast(0)}",
        "Pack room: ${(if (itemWeight > 0) capacityLeft / itemWeight else 0).coerceAtLeast(0)} units",
        "Cash allows: ${(if (price > 0) cash / price else 0).coerceAtLeast(0)} units",
    )

    fun sellLimitLines(owned: Int): List<String> = listOf(
        "You can sell: ${owned.coerceAtLeast(0)} units",
    )

    fun tradePreview(mode: TradeMode, price: Int, quantity: Int): String {
        // Widened to Long before multiplying so a large price times quantity cannot overflow Int;
        // negative inputs count as zero.
        val total = price.coerceAtLeast(0).toLong() * quantity.coerceAtLeast(0)
        return when (mode) {
            TradeMode.BUY -> "Total cost: $$total"
            TradeMode.SELL -> "Total payout: $$total"
        }
    }
}
