/*
 * Resolves the three daily mini-games and the login streak reward against a GameState, returning a
 * DailyHustleResolution with new player cash, inventory, daily-hustle bookkeeping, a receipt and a
 * severity. Each resolution seeds its own Random from the save seed, RNG cursor, date string, a
 * salt and the selection, so the same inputs reproduce the same outcome. Rewards flow from
 * weighted tables through choose, then materialize rolls cash, items and collectibles, and the
 * result is folded into totals and state with copy. The canPlay and canClaimStreak checks are
 * separate from the resolve functions, which do not call them.
 */
package com.ixrevia.drugwars.domain.daily

import com.ixrevia.drugwars.domain.content.DailyHustlesBalance
import com.ixrevia.drugwars.domain.content.DailyItemRoll
import com.ixrevia.drugwars.domain.content.DailyRewardGrant
import com.ixrevia.drugwars.domain.content.GameCatalog
import com.ixrevia.drugwars.domain.content.PlinkRewardSlot
import com.ixrevia.drugwars.domain.content.SecretBonusEvent
import com.ixrevia.drugwars.domain.content.StreetBoardSpace
import com.ixrevia.drugwars.domain.content.StreetBoardSpaceType
import com.ixrevia.drugwars.domain.content.WeightedDailyReward
import com.ixrevia.drugwars.domain.model.DailyHustleKind
import com.ixrevia.drugwars.domain.model.DailyHustlesState
import com.ixrevia.drugwars.domain.model.DailyRewardReceipt
import com.ixrevia.drugwars.domain.model.DailyRewardSource
import com.ixrevia.drugwars.domain.model.DailySecretEventReceipt
import com.ixrevia.drugwars.domain.model.EventSeverity
import com.ixrevia.drugwars.domain.model.GameState
import com.ixrevia.drugwars.domain.model.ItemDefinition
import com.ixrevia.drugwars.domain.model.ItemId
import com.ixrevia.drugwars.domain.model.PlayerStats
import java.time.LocalDate
import kotlin.random.Random

object DailyHustlesEngine {
    /**
     * Play dates are stored and compared as raw strings, one field per hustle kind.
     */
    fun lastPlayed(dailyHustles: DailyHustlesState, hustle: DailyHustleKind): String? = when (hustle) {
        DailyHustleKind.LUCKY_CARDS -> dailyHustles.dailyCardLastPlayed
        DailyHustleKind.STREET_BOARD -> dailyHustles.dailyBoardLastPlayed
        DailyHustleKind.PLINK_DROP -> dailyHustles.dailyPlinkLastPlayed
    }

    /**
     * Uses exact string comparison, so a hustle is playable again as soon as localDate differs
     * from the stored value, in either direction; a hustle that was never played (null) is always
     * playable.
     */
    fun canPlay(dailyHustles: DailyHustlesState, hustle: DailyHustleKind, localDate: String): Boolean =
        lastPlayed(dailyHustles, hustle) != localDate

    /**
     * An unparseable localDate refuses the claim, while a missing or unparseable last-claim date
     * allows it. Otherwise a claim is allowed only on a strictly later day, so a second claim on
     * the same date returns false.
     */
    fun canClaimStreak(dailyHustles: DailyHustlesState, localDate: String): Boolean {
        val date = runCatching { LocalDate.parse(localDate) }.getOrNull() ?: return false
        val last = dailyHustles.streakRewardLastClaimedDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        return last == null || date.isAfter(last)
    }

    fun resolveMiniGame(
        state: GameState,
        hustle: DailyHustleKind,
        localDate: String,
        selection: Int,
    ): DailyHustleResolution {
        // Salts 1 to 3 come from the three hustle kinds, which keeps them apart from the streak
        // salts 71 to 77.
        val random = dailyRandom(state, hustle.ordinal + 1, localDate, selection)
        val base = when (hustle) {
            DailyHustleKind.LUCKY_CARDS -> resolveLuckyCards(random, selection)
            DailyHustleKind.STREET_BOARD -> resolveStreetBoard(state, random)
            DailyHustleKind.PLINK_DROP -> resolvePlinkDrop(state, random, selection)
        }
        // Drawn from the same Random after the base game, so whether a secret fires depends on how
        // many values the base game consumed.
        val secret = rollSecretEvent(random)
        val reward = base.materialized + (secret?.materialized ?: MaterializedReward.empty)
        // Only the Street Board supplies boardEnd; the other kinds leave the board position
        // unchanged.
        val dailyAfterPlay = markPlayed(state.dailyHustles, hustle, localDate, base.boardEnd)
        val dailyAfterRewards = dailyAfterPlay.addTotals(reward, completedMiniGame = true)
        val receipt = base.receipt.copy(secretEvent = secret?.receipt)
        val player = state.player.copy(cash = state.player.cash + reward.cash)
        val inventory = state.inventory.plusItems(reward.items)
        // First match wins. A jackpot or a rare secret is LEGENDARY, and any nonzero cash, item or
        // collectible is GOOD. An empty result, such as a lose-turn space with no secret, is
        // WARNING.
        val severity = when {
            receipt.jackpot -> EventSeverity.LEGENDARY
            secret?.receipt?.rare == true -> EventSeverity.LEGENDARY
            reward.cash != 0 || reward.items.isNotEmpty() || reward.collectibles.isNotEmpty() -> EventSeverity.GOOD
            else -> EventSeverity.WARNING
        }
        // The market advantage can come only from a secret event, never from the base game reward.
        return DailyHustleResolution(
            player = player,
            inventory = inventory,
            dailyHustles = dailyAfterRewards,
            receipt = receipt,
            severity = severity,
            marketAdvantage = secret?.materialized?.marketAdvantage == true,
        )
    }

    /**
     * Parses with no fallback, so unlike canClaimStreak a malformed date throws here; it also does
     * not check canClaimStreak.
     */
    fun resolveStreak(state: GameState, localDate: String): DailyHustleResolution {
        val date = LocalDate.parse(localDate)
        val previous = state.dailyHustles.lastStreakDate?.let(LocalDate::parse)
        // A claim the day after the last streak date extends the streak. A gap of two or more days
        // resets it to 1, and the same or an earlier date keeps the current count.
        val streak = when {
            previous == null -> 1
            date == previous.plusDays(1) -> state.dailyHustles.currentStreak + 1
            date.isAfter(previous) -> 1
            else -> state.dailyHustles.currentStreak
        }
        // Streak rewards cycle through a seven-day table.
        val day = ((maxOf(1, streak) - 1) % 7) + 1
        // The salt is 71 to 77 by table day, and the streak count is passed in the selection slot.
        val random = dailyRandom(state, 70 + day, localDate, streak)
        // getValue throws if the table has no entry for that day.
        val grant = choose(DailyHustlesBalance.streakRewards.getValue(day), random)
        val reward = materialize(grant, random)
        val receipt = DailyRewardReceipt(
            trigger = DailyRewardSource.STREAK,
            title = if (day == 7) "Day 7 Jackpot" else "Day $day Streak",
            body = "Consecutive daily login reward claimed.",
            cash = reward.cash,
            items = reward.items,
            collectibles = reward.collectibles,
            jackpot = reward.jackpot,
        )
        // Both the streak date and the claim date are set to localDate, and canClaimStreak
        // compares against the claim date on the next call.
        val nextDaily = state.dailyHustles.copy(
            currentStreak = streak,
            bestStreak = maxOf(state.dailyHustles.bestStreak, streak),
            lastStreakDate = localDate,
            streakRewardLastClaimedDate = localDate,
        ).addTotals(reward, completedMiniGame = false)
        return DailyHustleResolution(
            player = state.player.copy(cash = state.player.cash + reward.cash),
            inventory = state.inventory.plusItems(reward.items),
            dailyHustles = nextDaily,
            receipt = receipt,
            severity = if (reward.jackpot) EventSeverity.LEGENDARY else EventSeverity.GOOD,
            marketAdvantage = false,
        )
    }

    /**
     * The selection only labels the receipt, clamped to 0..9; the reward comes purely from the
     * seeded Random.
     */
    private fun resolveLuckyCards(random: Random, selection: Int): BaseDailyOutcome {
        val grant = choose(DailyHustlesBalance.luckyCardRewards, random)
        val reward = materialize(grant, random)
        return BaseDailyOutcome(
            materialized = reward,
            receipt = DailyRewardReceipt(
                trigger = DailyRewardSource.MINI_GAME,
                title = "Lucky Cards",
                body = "Card ${selection.coerceIn(0, 9) + 1} flipped clean.",
                cash = reward.cash,
                items = reward.items,
                collectibles = reward.collectibles,
                jackpot = reward.jackpot,
                hustle = DailyHustleKind.LUCKY_CARDS,
                choice = selection.coerceIn(0, 9),
            ),
        )
    }

    private fun resolveStreetBoard(state: GameState, random: Random): BaseDailyOutcome {
        val spaces = DailyHustlesBalance.streetBoardSpaces
        // Uniform from 1 to 6 inclusive.
        val roll = random.nextInt(1, 7)
        val start = state.dailyHustles.streetBoardPosition.coerceIn(0, spaces.lastIndex)
        // The saved position is clamped onto the board, then the move wraps. For example, on a
        // 20-space board, start 17 and roll 5 end on space 2.
        val end = (start + roll) % spaces.size
        val space = spaces[end]
        // A grant is drawn for every space type, including lose-turn spaces, before the type is
        // checked.
        val grant = choose(space.rewards, random)
        val reward = when (space.type) {
            StreetBoardSpaceType.LOSE_TURN -> MaterializedReward.empty
            StreetBoardSpaceType.DOUBLE_REWARD -> materialize(grant, random).doubled()
            else -> materialize(grant, random)
        }
        // Double spaces are labelled from the drawn grant, and all other spaces from the space
        // itself.
        val label = if (space.type == StreetBoardSpaceType.DOUBLE_REWARD) "Double ${grant.label}" else space.label
        return BaseDailyOutcome(
            materialized = reward,
            receipt = DailyRewardReceipt(
                trigger = DailyRewardSource.MINI_GAME,
                title = "Street Board",
                body = "Rolled $roll and landed on $label.",
                cash = reward.cash,
                items = reward.items,
                collectibles = reward.collectibles,
                jackpot = reward.jackpot,
                hustle = DailyHustleKind.STREET_BOARD,
                boardRoll = roll,
                boardStart = start,
                boardEnd = end,
                boardSpaceLabel = label,
            ),
            boardEnd = end,
        )
    }

    private fun resolvePlinkDrop(state: GameState, random: Random, selection: Int): BaseDailyOutcome {
        // The selection picks the drop lane, clamped to a valid slot index.
        val lane = selection.coerceIn(0, DailyHustlesBalance.plinkSlots.lastIndex)
        // The physics seed mixes a fresh draw from the daily Random with the save seed and cursor,
        // so the drop repeats for the same inputs.
        val physical = PlinkPhysicsSimulator.simulate(
            seed = random.nextLong() xor state.seed xor (state.rngCursor * 17_171L),
            dropLane = lane,
        )
        // The simulator's slotIndex indexes plinkSlots directly.
        val slot = DailyHustlesBalance.plinkSlots[physical.slotIndex]
        val reward = materialize(slot.reward, random)
        return BaseDailyOutcome(
            materialized = reward,
            receipt = DailyRewardReceipt(
                trigger = DailyRewardSource.MINI_GAME,
                title = "Plink Drop",
                body = "The ball dropped into ${slot.label}.",
                cash = reward.cash,
                items = reward.items,
                collectibles = reward.collectibles,
                jackpot = reward.jackpot,
                hustle = DailyHustleKind.PLINK_DROP,
                choice = lane,
                plinkSlot = physical.slotIndex,
            ),
        )
    }

    // A secret bonus event fires on 8% of plays.
    private fun rollSecretEvent(random: Random): SecretOutcome? {
        // Returns null when the draw is at or above the chance threshold.
        if (random.nextDouble() >= DailyHustlesBalance.secretEventChance) return null
        // Picks one event uniformly from the list.
        val event = DailyHustlesBalance.secretBonusEvents.random(random)
        val reward = materialize(event.reward, random)
        return SecretOutcome(reward, event.toReceipt(reward))
    }

    /**
     * The receipt carries the rolled amounts, not the grant's ranges.
     */
    private fun SecretBonusEvent.toReceipt(reward: MaterializedReward): DailySecretEventReceipt =
        DailySecretEventReceipt(title, body, reward.cash, reward.items, reward.rare, reward.marketAdvantage)

    // Weighted pick; negative weights count as zero.
    private fun choose(rewards: List<WeightedDailyReward>, random: Random): DailyRewardGrant {
        // Total is at least 1, so nextInt never receives zero. If every weight is zero or less,
        // roll never goes negative and the last option is returned, and an empty list throws from
        // last().
        val total = rewards.sumOf { it.weight.coerceAtLeast(0) }.coerceAtLeast(1)
        // Example: weights 3 and 1 give a total of 4. Rolls 0 to 2 end on the first option, while
        // roll 3 drops to 0 after the first and −1 after the second.
        var roll = random.nextInt(total)
        rewards.forEach { option ->
            roll -= option.weight.coerceAtLeast(0)
            if (roll < 0) return option.reward
        }
        return rewards.last().reward
    }

    private fun materialize(grant: DailyRewardGrant, random: Random): MaterializedReward {
        // Cash is rolled before items, so the order of Random draws is fixed.
        val cash = grant.cashRange.roll(random)
        val items = grant.itemRoll?.let { rollItems(it, random) }.orEmpty()
        // A collectible grant always awards exactly one.
        val collectibles = grant.collectible?.let { mapOf(it to 1) }.orEmpty()
        return MaterializedReward(
            cash = cash,
            items = items,
            collectibles = collectibles,
            jackpot = grant.jackpot,
            rare = grant.rareContent,
            marketAdvantage = grant.marketAdvantage,
        )
    }

    private fun rollItems(roll: DailyItemRoll, random: Random): Map<ItemId, Int> {
        // rareOnly narrows the catalog to items whose ids are in the rare pool, keeping catalog
        // order.
        val pool = if (roll.rareOnly) {
            GameCatalog.items.filter { it.id in DailyHustlesBalance.rareItemPool }
        } else {
            GameCatalog.items
        }
        val quantity = roll.quantityRange.roll(random)
        val result = mutableMapOf<ItemId, Int>()
        // Items are taken from a random start, cycling through at most uniqueItems consecutive
        // positions, because % binds before +. Example: a pool of 10, start 8, uniqueItems 2 and
        // quantity 5 give indices 8, 9, 8, 9, 8, which is three of one item and two of another.
        val start = random.nextInt(pool.size)
        repeat(quantity) { index ->
            val item = pool[(start + index % roll.uniqueItems.coerceAtLeast(1)) % pool.size].id
            result[item] = (result[item] ?: 0) + 1
        }
        return result
    }

    /**
     * Inclusive at both ends; a single-value range returns without drawing from the Random.
     */
    private fun IntRange.roll(random: Random): Int =
        if (first == last) first else random.nextInt(first, last + 1)

    // Deterministic per save, date, hustle and selection.
    private fun dailyRandom(state: GameState, salt: Int, localDate: String, selection: Int): Random =
        Random(state.seed xor (state.rngCursor * 104_729L) xor localDate.hashCode().toLong() * 37L xor salt * 9_973L xor selection.toLong())

    /**
     * Stamps the date only for the hustle played; the Street Board also stores its end space when
     * one is given.
     */
    private fun markPlayed(
        dailyHustles: DailyHustlesState,
        hustle: DailyHustleKind,
        localDate: String,
        boardEnd: Int?,
    ): DailyHustlesState = when (hustle) {
        DailyHustleKind.LUCKY_CARDS -> dailyHustles.copy(dailyCardLastPlayed = localDate)
        DailyHustleKind.STREET_BOARD -> dailyHustles.copy(
            dailyBoardLastPlayed = localDate,
            streetBoardPosition = boardEnd ?: dailyHustles.streetBoardPosition,
        )
        DailyHustleKind.PLINK_DROP -> dailyHustles.copy(dailyPlinkLastPlayed = localDate)
    }

    /**
     * Collectibles count toward totalItemsWon alongside items. A mini-game counts as a lifetime
     * win only with positive cash, any item or collectible, or a market advantage, and negative
     * cash still lowers totalCashWon. Streak claims pass completedMiniGame false, so they add to
     * cash, item and jackpot totals but not to completion or win counts.
     */
    private fun DailyHustlesState.addTotals(
        reward: MaterializedReward,
        completedMiniGame: Boolean,
    ): DailyHustlesState {
        val itemCount = reward.items.values.sum() + reward.collectibles.values.sum()
        val cashDelta = reward.cash
        val meaningful = cashDelta > 0 || itemCount > 0 || reward.marketAdvantage
        return copy(
            totalCashWon = totalCashWon + cashDelta,
            totalItemsWon = totalItemsWon + itemCount,
            dailyHustlesCompleted = dailyHustlesCompleted + if (completedMiniGame) 1 else 0,
            lifetimeMiniGameWins = lifetimeMiniGameWins + if (completedMiniGame && meaningful) 1 else 0,
            jackpotsWon = jackpotsWon + if (reward.jackpot) 1 else 0,
            collectiblesWon = collectiblesWon.plusCounts(reward.collectibles),
        )
    }

    /**
     * Adds quantities key by key, then drops entries at zero or below, so a negative quantity can
     * remove an item entirely: {A=2} plus {A=−2} leaves no A.
     */
    private fun Map<ItemId, Int>.plusItems(items: Map<ItemId, Int>): Map<ItemId, Int> =
        (items.entries.fold(this) { acc, (item, quantity) -> acc + (item to ((acc[item] ?: 0) + quantity)) })
            .filterValues { it > 0 }

    /**
     * Applies the same merge to string-keyed collectible counts.
     */
    private fun Map<String, Int>.plusCounts(items: Map<String, Int>): Map<String, Int> =
        (items.entries.fold(this) { acc, (key, quantity) -> acc + (key to ((acc[key] ?: 0) + quantity)) })
            .filterValues { it > 0 }
}

// Adds counts per key and drops entries whose total is not positive.
internal fun Map<ItemId, Int>.plusItemCounts(other: Map<ItemId, Int>): Map<ItemId, Int> =
    other.entries.fold(this) { acc, entry ->
        acc + (entry.key to ((acc[entry.key] ?: 0) + entry.value))
    }.filterValues { it > 0 }

/**
 * String-keyed counterpart of plusItemCounts, with identical merging and filtering.
 */
internal fun Map<String, Int>.plusStringCounts(other: Map<String, Int>): Map<String, Int> =
    other.entries.fold(this) { acc, entry ->
        acc + (entry.key to ((acc[entry.key] ?: 0) + entry.value))
    }.filterValues { it > 0 }
