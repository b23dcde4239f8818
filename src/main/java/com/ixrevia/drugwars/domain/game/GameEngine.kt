/*
 * Pure rules of a run: each function takes a GameState and returns a new one. newRun builds day 1
 * in the first catalog city. apply routes each GameAction to buy, sell, travel or the audio
 * toggle, and returns either the new state or the old one with a refusal. market rebuilds prices
 * and stock from seed, cursor, day and city, so the same inputs always give the same market.
 * travel is the only step that advances day and cursor.
 */
package com.ixrevia.drugwars.domain.game

import com.ixrevia.drugwars.domain.content.GameCatalog
import com.ixrevia.drugwars.domain.daily.plusItemCounts
import com.ixrevia.drugwars.domain.model.CharacterId
import com.ixrevia.drugwars.domain.model.CityId
import com.ixrevia.drugwars.domain.model.DailyHustlesState
import com.ixrevia.drugwars.domain.model.Difficulty
import com.ixrevia.drugwars.domain.model.GameAction
import com.ixrevia.drugwars.domain.model.GameState
import com.ixrevia.drugwars.domain.model.ItemDefinition
import com.ixrevia.drugwars.domain.model.MarketListing
import com.ixrevia.drugwars.domain.model.MarketState
import com.ixrevia.drugwars.domain.model.PlayerStats
import com.ixrevia.drugwars.domain.model.TradeMode
import com.ixrevia.drugwars.domain.model.Trend
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.random.Random

object GameEngine {
    /** A refused action leaves state as it was and says why in refusal. */
    data class Outcome(val state: GameState, val refusal: String? = null)

    fun newRun(characterId: CharacterId, difficulty: Difficulty, seed: Long): GameState {
        /**
         * Every run starts in the first city the catalog lists, at cursor 0.
         */
        val cityId = GameCatalog.cities.first().id
        return GameState(
            difficulty = difficulty,
            day = 1,
            cityId = cityId,
            market = market(cityId, 1, seed, 0, difficulty),
            player = PlayerStats(
                characterId = characterId,
                cash = difficulty.startingCash,
                debt = difficulty.startingDebt,
                capacity = PlayerStats(characterId).capacity + GameCatalog.character(characterId).capacityBonus,
            ),
            inventory = emptyMap(),
            dailyHustles = DailyHustlesState(),
            seed = seed,
            rngCursor = 0,
            audioEnabled = true,
            marketTip = false,
        )
    }

    /**
     * Each item draws from its own Random, so one item's draws never shift another's. The draws
     * come in a fixed order: swing first, then the sell-out test, then stock. Changing that order
     * changes every market a saved run would reproduce.
     */
    fun market(cityId: CityId, day: Int, seed: Long, rngCursor: Int, difficulty: Difficulty): MarketState {
        val city = GameCatalog.city(cityId)
        val draws = GameCatalog.items.map { item ->
            val random = marketRandom(seed, rngCursor, day, cityId, item)
            // The swing scales with volatility: at most +-60% of the price for volatility 1.0.
            val swing = (random.nextDouble() * 2 - 1) * 0.6 * item.volatility
            // Example: base 100, city factor 1.2, no item factor, multiplier 1.0 and a swing of
            // +0.25 give 100 × 1.2 × 1.25 = 150. The floor of 1 keeps a deep crash from pricing at
            // zero.
            val price = (item.basePrice * city.priceFactor * (city.itemFactors[item.id] ?: 1.0) *
                difficulty.priceMultiplier * (1 + swing)).roundToInt().coerceAtLeast(1)
            // Scarcer items sell out more often, up to about one day in six.
            val available = if (random.nextDouble() < (1 - item.availability) / 4) {
                0
            } else {
                (FullSupply * item.availability * random.nextDouble(0.5, 1.5)).roundToInt().coerceAtLeast(1)
            }
            swing to MarketListing(
                itemId = item.id,
                price = price,
                marginHint = ((price - item.basePrice) * 100.0 / item.basePrice).roundToInt(),
                trend = trendFor(swing),
                available = available,
            )
        }
        // Picks the largest move in either direction, which requires at least one catalog item
        // because maxBy throws on an empty list.
        val (swing, biggest) = draws.maxBy { abs(it.first) }
        val percent = (swing * 100).roundToInt()
        // A swing of -0.42 reads "crash -42%". The plus sign is added only for percents of zero or
        // more, since negative ones carry their own sign.
        val news = "Biggest move: ${biggest.itemId.label} ${biggest.trend.name.lowercase()} " +
            "${if (percent >= 0) "+" else ""}$percent%"
        return MarketState(cityId, day, draws.map { it.second }, news)
    }

    /**
     * The when is exhaustive over the sealed GameAction, so a new action type will not compile
     * until it is handled here.
     */
    fun apply(state: GameState, action: GameAction): Outcome = when (action) {
        is GameAction.Trade -> if (action.mode == TradeMode.BUY) buy(state, action) else sell(state, action)
        is GameAction.Travel -> travel(state, action.destination)
        GameAction.ToggleAudio -> Outcome(state.copy(audioEnabled = !state.audioEnabled))
    }

    /** The character's price edge, as a rounded share of the price, comes off a buy and onto a sale. */
    fun buyPrice(state: GameState, listing: MarketListing): Int = listing.price - edge(state, listing)

    /**
     * Example: price 200 with priceEdge 0.05 gives an edge of 10, so a buy costs 190 and a sale
     * earns 210.
     */
    fun sellPrice(state: GameState, listing: MarketListing): Int = listing.price + edge(state, listing)

    /**
     * Counts weight, not units: 3 of a weight-2 item plus 1 of a weight-5 item use 11.
     */
    fun packUsed(state: GameState): Int =
        state.inventory.entries.sumOf { (item, quantity) -> quantity * GameCatalog.item(item).weight }

    private fun buy(state: GameState, trade: GameAction.Trade): Outcome {
        // first throws when no listing matches, so a trade must name an item listed in the current
        // market.
        val listing = state.market.items.first { it.itemId == trade.item }
        val label = trade.item.label
        // Supply is checked before cash and room, so the products below stay small.
        val cost = buyPrice(state, listing) * trade.quantity
        val weight = GameCatalog.item(trade.item).weight * trade.quantity
        val room = state.player.capacity - packUsed(state)
        // Only the first failing check is reported; a quantity over stock hides any cash or room
        // shortfall.
        val refusal = when {
            trade.quantity < 1 -> "Pick at least one unit."
            trade.quantity > listing.available -> "Only ${listing.available} $label for sale here."
            cost > state.player.cash -> "Not enough cash: $$cost needed."
            weight > room -> "Not enough pack room: $weight needed, $room free."
            else -> null
        }
        if (refusal != null) return Outcome(state, refusal)
        // Bought units leave the day's stock, so repeated buys can never exceed what was listed.
        val market = state.market.copy(
            items = state.market.items.map {
                if (it.itemId == trade.item) it.copy(available = it.available - trade.quantity) else it
            },
        )
        return Outcome(
            state.copy(
                player = state.player.copy(cash = state.player.cash - cost),
                market = market,
                inventory = state.inventory.plusItemCounts(mapOf(trade.item to trade.quantity)),
            ),
        )
    }

    /**
     * Selling has no stock or pack check, and a sale does not raise the market's available count.
     */
    private fun sell(state: GameState, trade: GameAction.Trade): Outcome {
        val listing = state.market.items.first { it.itemId == trade.item }
        val owned = state.inventory[trade.item] ?: 0
        val refusal = when {
            trade.quantity < 1 -> "Pick at least one unit."
            trade.quantity > owned -> "You only have $owned ${trade.item.label}."
            else -> null
        }
        if (refusal != null) return Outcome(state, refusal)
        return Outcome(
            state.copy(
                player = state.player.copy(cash = state.player.cash + sellPrice(state, listing) * trade.quantity),
                inventory = state.inventory.plusItemCounts(mapOf(trade.item to -trade.quantity)),
            ),
        )
    }

    private fun travel(state: GameState, destination: CityId): Outcome {
        val fare = GameCatalog.city(destination).travelCost
        val refusal = when {
            destination == state.cityId -> "You are already in ${destination.label}."
            // A fare equal to the player's cash is allowed and leaves 0.
            fare > state.player.cash -> "The trip to ${destination.label} costs $$fare."
            else -> null
        }
        if (refusal != null) return Outcome(state, refusal)
        val day = state.day + 1
        // Day and cursor move together on every trip, and both feed the new market's seed.
        val cursor = state.rngCursor + 1
        return Outcome(
            state.copy(
                day = day,
                cityId = destination,
                market = market(destination, day, state.seed, cursor, state.difficulty),
                player = state.player.copy(cash = state.player.cash - fare),
                rngCursor = cursor,
                marketTip = false,
            ),
        )
    }

    /**
     * The edge is rounded to whole units, so a cheap item can get none: price 8 at 0.05 gives 0.4,
     * which rounds to 0.
     */
    private fun edge(state: GameState, listing: MarketListing): Int =
        (listing.price * GameCatalog.character(state.player.characterId).priceEdge).roundToInt()

    /**
     * At the band edges, -0.1 counts as DOWN but +0.1 counts as UP. An item with volatility below
     * 1/6 never reaches ±0.1, so it always shows STABLE.
     */
    private fun trendFor(swing: Double): Trend = when {
        swing <= -0.35 -> Trend.CRASH
        swing <= -0.1 -> Trend.DOWN
        swing < 0.1 -> Trend.STABLE
        swing < 0.35 -> Trend.UP
        else -> Trend.JACKPOT
    }

    // Deterministic per save, cursor, day, city and item.
    private fun marketRandom(seed: Long, rngCursor: Int, day: Int, cityId: CityId, item: ItemDefinition): Random =
        Random(seed xor (rngCursor * 104_729L) xor (day * 7_919L) xor (cityId.ordinal * 15_485_863L) xor item.rngSalt * 1_000_003L)

    /**
     * The stock of an item with availability 1.0 before the random factor applies.
     */
    private const val FullSupply = 40
}
