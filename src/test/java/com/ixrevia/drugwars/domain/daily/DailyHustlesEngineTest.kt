/*
 * Tests the daily hustle rules on a fixed run seeded with 11. The tests cover how the streak
 * counts calendar days, the size of a streak bundle, one play per hustle kind per day, and how
 * each mini game's receipt feeds the resolution. Each resolve call returns a resolution holding a
 * receipt plus updated player and hustle state, so the tests build variants with copy.
 */
package com.ixrevia.drugwars.domain.daily

import com.ixrevia.drugwars.domain.content.DailyHustlesBalance
import com.ixrevia.drugwars.domain.game.GameEngine
import com.ixrevia.drugwars.domain.model.CharacterId
import com.ixrevia.drugwars.domain.model.DailyHustleKind
import com.ixrevia.drugwars.domain.model.Difficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DailyHustlesEngineTest {
    private val run = GameEngine.newRun(CharacterId.VERA, Difficulty.NORMAL, 11L)

    /**
     * Feeds each date into resolveStreak and keeps only the updated hustle state, so player
     * rewards are dropped and just the streak carries forward.
     */
    private fun streakAfter(vararg dates: String): Int = dates.fold(run) { state, date ->
        state.copy(dailyHustles = DailyHustlesEngine.resolveStreak(state, date).dailyHustles)
    }.dailyHustles.currentStreak

    @Test
    fun streakGrowsNextDayResetsAfterGapHoldsSameDay() {
        // Two consecutive days count 2, a three-day gap resets the streak to 1, and a repeated day
        // leaves it at 2.
        assertEquals(2, streakAfter("2025-03-01", "2025-03-02"))
        assertEquals(1, streakAfter("2025-03-01", "2025-03-02", "2025-03-05"))
        assertEquals(2, streakAfter("2025-03-01", "2025-03-02", "2025-03-02"))
    }

    @Test
    fun streakBundleHoldsNoMoreDistinctItemsThanItsRollAllows() {
        // A day-7 claim: the contraband bundle rolls 3 to 5 units of at most 4 distinct items.
        val daySeven = run.copy(dailyHustles = run.dailyHustles.copy(currentStreak = 6, lastStreakDate = "2025-03-06"))
        // Varying the seed over 300 values samples many rolls. The filter keeps receipts of at
        // least 3 units, and at least one must exist for the check to mean anything.
        val bundles = (1L..300L).map { DailyHustlesEngine.resolveStreak(daySeven.copy(seed = it), "2025-03-07").receipt }
            .filter { it.items.values.sum() >= 3 }
        assertTrue(bundles.isNotEmpty())
        bundles.forEach { assertTrue(it.items.toString(), it.items.size <= 4) }
    }

    @Test
    fun eachHustlePlaysOnceADay() {
        val played = DailyHustlesEngine.resolveMiniGame(run, DailyHustleKind.LUCKY_CARDS, "2025-03-01", 0).dailyHustles
        // Playing one kind marks only that kind for that day: another kind still plays today, and
        // the same kind plays again the next day.
        assertFalse(DailyHustlesEngine.canPlay(played, DailyHustleKind.LUCKY_CARDS, "2025-03-01"))
        assertTrue(DailyHustlesEngine.canPlay(played, DailyHustleKind.PLINK_DROP, "2025-03-01"))
        assertTrue(DailyHustlesEngine.canPlay(played, DailyHustleKind.LUCKY_CARDS, "2025-03-02"))
    }

    @Test
    fun luckyCardPaysFromItsTable() {
        val resolution = DailyHustlesEngine.resolveMiniGame(run, DailyHustleKind.LUCKY_CARDS, "2025-03-01", 4)
        val receipt = resolution.receipt
        assertEquals(4, receipt.choice)
        assertTrue(DailyHustlesBalance.luckyCardRewards.any {
            // The receipt's cash must fall in some card's range, with items present exactly when
            // that card rolls items.
            receipt.cash in it.reward.cashRange && receipt.items.isNotEmpty() == (it.reward.itemRoll != null)
        })
        // Player cash must grow by the receipt cash plus any secret event cash, counted as 0 when
        // no event fired.
        assertEquals(run.player.cash + receipt.cash + (receipt.secretEvent?.cash ?: 0), resolution.player.cash)
    }

    @Test
    fun streetBoardMovesOnByTheRoll() {
        val resolution = DailyHustlesEngine.resolveMiniGame(run, DailyHustleKind.STREET_BOARD, "2025-03-01", 0)
        val receipt = resolution.receipt
        assertTrue(receipt.boardRoll!! in 1..6)
        // The board wraps, so on a board of, say, 10 spaces, starting on 8 and rolling 4 ends on
        // 2.
        assertEquals((receipt.boardStart!! + receipt.boardRoll!!) % DailyHustlesBalance.streetBoardSpaces.size, receipt.boardEnd)
        assertEquals(receipt.boardEnd, resolution.dailyHustles.streetBoardPosition)
    }

    @Test
    fun plinkLandsInASlot() {
        val receipt = DailyHustlesEngine.resolveMiniGame(run, DailyHustleKind.PLINK_DROP, "2025-03-01", 3).receipt
        assertEquals(3, receipt.choice)
        assertTrue(receipt.plinkSlot!! in DailyHustlesBalance.plinkSlots.indices)
    }

    @Test
    fun secretMarketAdvantageReachesTheResolution() {
        // Searches up to 5,000 seeds for a roll whose secret event grants the market advantage.
        // firstNotNullOf throws if none does, which fails the test.
        val resolution = (1L..5_000L).firstNotNullOf { seed ->
            DailyHustlesEngine.resolveMiniGame(run.copy(seed = seed), DailyHustleKind.LUCKY_CARDS, "2025-03-01", 0)
                .takeIf { it.receipt.secretEvent?.marketAdvantage == true }
        }
        assertTrue(resolution.marketAdvantage)
    }
}
