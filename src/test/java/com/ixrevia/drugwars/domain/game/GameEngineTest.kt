/*
 * Tests the game engine on a run seeded with 42: new run setup, seeded market generation, buying,
 * selling, travel and the audio toggle. Each apply call returns an outcome with a new state and an
 * optional refusal, and the tests check that a refusal leaves the state equal to the input.
 */
package com.ixrevia.drugwars.domain.game

import com.ixrevia.drugwars.domain.content.GameCatalog
import com.ixrevia.drugwars.domain.model.CharacterId
import com.ixrevia.drugwars.domain.model.CityId
import com.ixrevia.drugwars.domain.model.Difficulty
import com.ixrevia.drugwars.domain.model.GameAction
import com.ixrevia.drugwars.domain.model.ItemId
import com.ixrevia.drugwars.domain.model.TradeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.roundToInt

class GameEngineTest {
    private val run = GameEngine.newRun(CharacterId.NOVA, Difficulty.NORMAL, 42L)
    /**
     * The listing has at least 2 in stock, so buying 2 is always possible.
     */
    private val listing = run.market.items.first { it.available > 1 }

    private fun buy(quantity: Int, item: ItemId = listing.itemId) = GameAction.Trade(item, quantity, TradeMode.BUY)

    @Test
    fun newRunTakesDifficultyAndCharacter() {
        val state = GameEngine.newRun(CharacterId.BRASS, Difficulty.HARD, 7L)
        // Brass on Hard starts with 1000 cash, 250 debt and a capacity of 44, the same values the
        // UI test reads on screen.
        assertEquals(listOf(1_000, 250, 30 + 14), listOf(state.player.cash, state.player.debt, state.player.capacity))
        assertEquals(GameCatalog.cities.first().id, state.cityId)
        assertEquals(GameCatalog.items.map { it.id }, state.market.items.map { it.itemId })
        assertTrue(state.inventory.isEmpty())
    }

    @Test
    fun marketReplaysAndHintsMatchPrices() {
        val market = GameEngine.market(CityId.NOME, 3, 9L, 2, Difficulty.EASY)
        // The same arguments give an equal market, while changing only the cursor, the fourth
        // argument, from 2 to 3 gives a different one.
        assertEquals(market, GameEngine.market(CityId.NOME, 3, 9L, 2, Difficulty.EASY))
        assertNotEquals(market, GameEngine.market(CityId.NOME, 3, 9L, 3, Difficulty.EASY))
        market.items.forEach {
            val base = GameCatalog.item(it.itemId).basePrice
            assertTrue(it.price >= 1 && it.available >= 0)
            // The hint is the percent gap from the base price, rounded: a base of 100 and a price
            // of 130 give 30, and a price of 80 gives -20.
            assertEquals(((it.price - base) * 100.0 / base).roundToInt(), it.marginHint)
        }
    }

    @Test
    fun buyPaysAndFillsPack() {
        val after = GameEngine.apply(run, buy(2))
        assertNull(after.refusal)
        // Nova pays exactly the listed price, while the Marlowe copy below buys under it and sells
        // over it.
        assertEquals(run.player.cash - listing.price * 2, after.state.player.cash)
        assertEquals(listing.available - 2, after.state.market.items.first { it.itemId == listing.itemId }.available)
        assertEquals(2, after.state.inventory[listing.itemId])
        assertEquals(2 * GameCatalog.item(listing.itemId).weight, GameEngine.packUsed(after.state))
        val edged = run.copy(player = run.player.copy(characterId = CharacterId.MARLOWE))
        assertTrue(GameEngine.buyPrice(edged, listing) < listing.price && GameEngine.sellPrice(edged, listing) > listing.price)
    }

    @Test
    fun buyRefusalsChangeNothing() {
        // Zero units, one more than is in stock, cash one short of a single unit, and a pack with
        // no room are each refused.
        listOf(
            run to buy(0),
            run to buy(listing.available + 1),
            run.copy(player = run.player.copy(cash = listing.price - 1)) to buy(1),
            run.copy(player = run.player.copy(capacity = 0)) to buy(1),
        ).forEach { (state, action) ->
            val outcome = GameEngine.apply(state, action)
            assertNotNull(outcome.refusal)
            assertEquals(state, outcome.state)
        }
    }

    @Test
    fun sellPaysOnlyForWhatIsOwned() {
        val owned = GameEngine.apply(run, buy(2)).state
        val sold = GameEngine.apply(owned, GameAction.Trade(listing.itemId, 2, TradeMode.SELL))
        assertEquals(owned.player.cash + listing.price * 2, sold.state.player.cash)
        // Selling every held unit removes the item from the inventory rather than leaving a zero
        // count.
        assertTrue(sold.state.inventory.isEmpty())
        val refused = GameEngine.apply(sold.state, GameAction.Trade(listing.itemId, 1, TradeMode.SELL))
        assertNotNull(refused.refusal)
        assertEquals(sold.state, refused.state)
    }

    @Test
    fun travelMovesOnAndRefusesHereOrUnaffordable() {
        val tipped = run.copy(marketTip = true)
        val moved = GameEngine.apply(tipped, GameAction.Travel(CityId.DUSTLINE)).state
        assertEquals(run.player.cash - GameCatalog.city(CityId.DUSTLINE).travelCost, moved.player.cash)
        // After one trip the day is 2 and the cursor is 1, and the market is rebuilt from those
        // values with the run's seed and difficulty.
        assertEquals(listOf(2, 1), listOf(moved.day, moved.rngCursor))
        assertEquals(GameEngine.market(CityId.DUSTLINE, 2, run.seed, 1, run.difficulty), moved.market)
        assertEquals(false, moved.marketTip)
        listOf(
            run to run.cityId,
            run.copy(player = run.player.copy(cash = 0)) to CityId.DUSTLINE,
        ).forEach { (state, destination) ->
            val outcome = GameEngine.apply(state, GameAction.Travel(destination))
            assertNotNull(outcome.refusal)
            assertEquals(state, outcome.state)
        }
    }

    @Test
    fun toggleAudioFlips() {
        // A new run has audio on, so one toggle turns it off.
        assertEquals(false, GameEngine.apply(run, GameAction.ToggleAudio).state.audioEnabled)
    }
}
