/*
 * Holds the fixed reward tables for the daily games: a weighted card draw, a street-cash table, a
 * sixteen-space board, eight plink slots, a seven-day streak table and five secret bonus events.
 * Each reward is a DailyRewardGrant that may carry an inclusive cash range, an item roll, a
 * collectible name and flags for jackpot, rare content or market advantage. Several board spaces
 * reuse the card and street-cash lists by reference, so editing one of those lists changes every
 * space that points at it.
 */
package com.ixrevia.drugwars.domain.content

import com.ixrevia.drugwars.domain.model.ItemId

/**
 * All values are read-only and are initialised once, in textual order, when the object is first
 * accessed.
 */
object DailyHustlesBalance {
    /**
     * Stored as a fraction: 0.08 is eight hundredths, and it is the only tuning value here not
     * given as a weight or a range.
     */
    const val secretEventChance: Double = 0.08

    /**
     * Eight items; roll entries with uniqueItems of 3 or 4 stay within this count, so a rare-only
     * roll always has that many distinct items to choose from.
     */
    val rareItemPool: Set<ItemId> = setOf(
        ItemId.COKE,
        ItemId.METH,
        ItemId.HEROIN,
        ItemId.OXYS,
        ItemId.MDMA,
        ItemId.FLAKKA,
        ItemId.DMT,
        ItemId.MORPHINE,
    )

    /**
     * Weights total 942 and fall as payouts rise: Street cash holds 260 of 942 (about 28%) while
     * Cash jackpot holds 2 (about 0.2%). Inclusive ranges with equal ends, such as 20..20, pay an
     * exact amount; only the jackpot spans 5,000 to 10,000. The three item entries carry no cash,
     * and two of them set rareOnly and rareContent together.
     */
    val luckyCardRewards: List<WeightedDailyReward> = listOf(
        WeightedDailyReward(weight = 260, reward = DailyRewardGrant("Street cash", cashRange = 20..20)),
        WeightedDailyReward(weight = 220, reward = DailyRewardGrant("Folded bills", cashRange = 50..50)),
        WeightedDailyReward(weight = 180, reward = DailyRewardGrant("Corner payout", cashRange = 100..100)),
        WeightedDailyReward(weight = 130, reward = DailyRewardGrant("Backpack money", cashRange = 250..250)),
        WeightedDailyReward(weight = 80, reward = DailyRewardGrant("Cold roll", cashRange = 500..500)),
        WeightedDailyReward(weight = 36, reward = DailyRewardGrant("Stacked envelope", cashRange = 1000..1000)),
        WeightedDailyReward(weight = 16, reward = DailyRewardGrant("Heavy envelope", cashRange = 2000..2000)),
        WeightedDailyReward(
            weight = 10,
            reward = DailyRewardGrant(
                "Loose stash",
                itemRoll = DailyItemRoll(quantityRange = 1..1),
            ),
        ),
        WeightedDailyReward(
            weight = 5,
            reward = DailyRewardGrant(
                "Rare stash",
                itemRoll = DailyItemRoll(quantityRange = 1..1, rareOnly = true),
                rareContent = true,
            ),
        ),
        WeightedDailyReward(
            weight = 3,
            reward = DailyRewardGrant(
                label = "Contraband bundle",
                itemRoll = DailyItemRoll(
                    quantityRange = 2..4,
                    rareOnly = true,
                    uniqueItems = 3,
                ),
                rareContent = true,
            ),
        ),
        WeightedDailyReward(
            weight = 2,
            reward = DailyRewardGrant(
                label = "Cash jackpot",
                cashRange = 5_000..10_000,
                jackpot = true,
            ),
        ),
    )

    /**
     * Every entry here is a span rather than a fixed amount; weights total 572, so Fare skim holds
     * about 45% and Board jackpot 10 of 572, about 1.7%. Every Cash and Double space on the board
     * shares this list.
     */
    val streetCashRewards: List<WeightedDailyReward> = listOf(
        WeightedDailyReward(weight = 260, reward = DailyRewardGrant("Fare skim", cashRange = 50..140)),
        WeightedDailyReward(weight = 180, reward = DailyRewardGrant("Corner win", cashRange = 150..420)),
        WeightedDailyReward(weight = 90, reward = DailyRewardGrant("Crew split", cashRange = 500..1_200)),
        WeightedDailyReward(weight = 32, reward = DailyRewardGrant("Safehouse haul", cashRange = 1_500..3_000)),
        WeightedDailyReward(weight = 10, reward = DailyRewardGrant("Board jackpot", cashRange = 3_500..5_000, jackpot = true)),
    )

    /**
     * Sixteen spaces: five Cash, two each of Lucky Stash, Lose Turn, Item, Double and Mystery, and
     * one Jackpot. This must stay below streetCashRewards and luckyCardRewards, because object
     * properties initialise top to bottom and a reference to a later one would capture null.
     * Single-entry lists use weight 1, so that entry is the only outcome. The two Lucky Stash
     * spaces pay different ranges (300..1,100 and 450..1,600), and only the second Item space is
     * rare-only. Lose Turn carries a grant with no cash and no item.
     */
    val streetBoardSpaces: List<StreetBoardSpace> = listOf(
        StreetBoardSpace("Cash", StreetBoardSpaceType.CASH, streetCashRewards),
        StreetBoardSpace(
            "Lucky Stash",
            StreetBoardSpaceType.LUCKY_STASH,
            listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Lucky stash", cashRange = 300..1_100))),
        ),
        StreetBoardSpace(
            "Lose Turn",
            StreetBoardSpaceType.LOSE_TURN,
            listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Lose turn"))),
        ),
        StreetBoardSpace(
            "Item",
            StreetBoardSpaceType.ITEM,
            listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Street item", itemRoll = DailyItemRoll(1..1)))),
        ),
        StreetBoardSpace("Cash", StreetBoardSpaceType.CASH, streetCashRewards),
        StreetBoardSpace("Double", StreetBoardSpaceType.DOUBLE_REWARD, streetCashRewards),
        StreetBoardSpace("Mystery", StreetBoardSpaceType.MYSTERY_PRIZE, luckyCardRewards),
        StreetBoardSpace("Cash", StreetBoardSpaceType.CASH, streetCashRewards),
        StreetBoardSpace(
            "Lucky Stash",
            StreetBoardSpaceType.LUCKY_STASH,
            listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Lucky stash", cashRange = 450..1_600))),
        ),
        StreetBoardSpace(
            "Lose Turn",
            StreetBoardSpaceType.LOSE_TURN,
            listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Lose turn"))),
        ),
        StreetBoardSpace("Cash", StreetBoardSpaceType.CASH, streetCashRewards),
        StreetBoardSpace(
            "Item",
            StreetBoardSpaceType.ITEM,
            listOf(
                WeightedDailyReward(
                    weight = 1,
                    reward = DailyRewardGrant(
                        "Rare board item",
                        itemRoll = DailyItemRoll(1..1, rareOnly = true),
                        rareContent = true,
                    ),
                ),
            ),
        ),
        StreetBoardSpace("Mystery", StreetBoardSpaceType.MYSTERY_PRIZE, luckyCardRewards),
        StreetBoardSpace("Cash", StreetBoardSpaceType.CASH, streetCashRewards),
        StreetBoardSpace(
            "Jackpot",
            StreetBoardSpaceType.JACKPOT,
            listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Street board jackpot", cashRange = 3_000..5_000, jackpot = true))),
        ),
        StreetBoardSpace("Double", StreetBoardSpaceType.DOUBLE_REWARD, streetCashRewards),
    )

    /**
     * Eight slots: seven pay a fixed cash amount and one pays a single rare-only item. Each slot
     * label is its own display string, separate from the grant label that the first six cash slots
     * share. Only the $5,000 slot sets jackpot.
     */
    val plinkSlots: List<PlinkRewardSlot> = listOf(
        PlinkRewardSlot("$50", DailyRewardGrant("Plink slot", cashRange = 50..50)),
        PlinkRewardSlot("$100", DailyRewardGrant("Plink slot", cashRange = 100..100)),
        PlinkRewardSlot("$250", DailyRewardGrant("Plink slot", cashRange = 250..250)),
        PlinkRewardSlot("$500", DailyRewardGrant("Plink slot", cashRange = 500..500)),
        PlinkRewardSlot("$1,000", DailyRewardGrant("Plink slot", cashRange = 1_000..1_000)),
        PlinkRewardSlot("$2,000", DailyRewardGrant("Plink slot", cashRange = 2_000..2_000)),
        PlinkRewardSlot("$5,000", DailyRewardGrant("Plink jackpot", cashRange = 5_000..5_000, jackpot = true)),
        PlinkRewardSlot(
            label = "Mystery Item",
            reward = DailyRewardGrant(
                label = "Mystery item",
                itemRoll = DailyItemRoll(quantityRange = 1..1, rareOnly = true),
                rareContent = true,
            ),
        ),
    )

    /**
     * Keyed by streak days 1 through 7; a Map lookup returns null for any other day. The weights
     * for days 3 and 7 each total 100, so each weight reads as a percentage: day 3 gives 650 cash
     * 75% of the time, or 450 cash plus one item 25%. Every day 7 entry is a jackpot; its bundle
     * rolls 3..5 with four unique rare items, and its collectible entry has no cash or item roll.
     */
    val streakRewards: Map<Int, List<WeightedDailyReward>> = mapOf(
        1 to listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Day 1 street bonus", cashRange = 250..250))),
        2 to listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Day 2 envelope", cashRange = 400..400))),
        3 to listOf(
            WeightedDailyReward(weight = 75, reward = DailyRewardGrant("Day 3 cash", cashRange = 650..650)),
            WeightedDailyReward(weight = 25, reward = DailyRewardGrant("Day 3 stash", cashRange = 450..450, itemRoll = DailyItemRoll(1..1))),
        ),
        4 to listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Day 4 increased cash", cashRange = 950..950))),
        5 to listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Day 5 guaranteed item", cashRange = 500..500, itemRoll = DailyItemRoll(1..1, rareOnly = true), rareContent = true))),
        6 to listOf(WeightedDailyReward(weight = 1, reward = DailyRewardGrant("Day 6 large bonus", cashRange = 1_750..1_750))),
        7 to listOf(
            WeightedDailyReward(weight = 34, reward = DailyRewardGrant("Rare item jackpot", itemRoll = DailyItemRoll(1..1, rareOnly = true), jackpot = true, rareContent = true)),
            WeightedDailyReward(weight = 24, reward = DailyRewardGrant("Rare contraband bundle", itemRoll = DailyItemRoll(3..5, rareOnly = true, uniqueItems = 4), jackpot = true, rareContent = true)),
            WeightedDailyReward(weight = 14, reward = DailyRewardGrant("Glacier King Pin", collectible = "Glacier King Pin", jackpot = true, rareContent = true)),
            WeightedDailyReward(weight = 28, reward = DailyRewardGrant("Cash jackpot", cashRange = 10_000..25_000, jackpot = true)),
        ),
    )

    /**
     * Five events, each with a title, a flavour line and one grant. Anonymous Tip alone sets
     * marketAdvantage and gives no cash or item, while Gang Tribute marks rareContent on a
     * cash-only grant.
     */
    val secretBonusEvents: List<SecretBonusEvent> = listOf(
        SecretBonusEvent("Hidden Cash Stash", "A loose panel behind the payphone drops extra bills.", DailyRewardGrant("Hidden cash", cashRange = 250..1_200)),
        SecretBonusEvent("Smuggler's Cache", "A courier owes you and leaves a wrapped bundle.", DailyRewardGrant("Smuggler cache", itemRoll = DailyItemRoll(1..2, rareOnly = true), rareContent = true)),
        SecretBonusEvent("Lucky Find", "Fresh tracks lead to a forgotten handoff.", DailyRewardGrant("Lucky find", cashRange = 150..700, itemRoll = DailyItemRoll(1..1))),
        SecretBonusEvent("Gang Tribute", "A local crew pays respect before the snow covers their route.", DailyRewardGrant("Gang tribute", cashRange = 800..1_800, rareContent = true)),
        SecretBonusEvent("Anonymous Tip", "A burner message points you toward better market pressure.", DailyRewardGrant("Anonymous tip", rareContent = true, marketAdvantage = true)),
    )
}
