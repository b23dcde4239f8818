/*
 * Checks the view model against a real in-memory Room database. A run must survive into a fresh
 * view model through the saved slot, and abandoning a run must delete the slot and leave the daily
 * actions refusing with notices. The Main dispatcher is swapped for an unconfined test dispatcher,
 * so coroutines the view model launches run at once on the calling thread. Saves land
 * asynchronously, so the helpers poll the slot or the state with a five second limit.
 */
package com.ixrevia.drugwars.app

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.ixrevia.drugwars.data.local.DrugWarsDatabase
import com.ixrevia.drugwars.domain.game.GameEngine
import com.ixrevia.drugwars.domain.model.DailyHustleKind
import com.ixrevia.drugwars.domain.model.GameAction
import com.ixrevia.drugwars.domain.model.GameState
import com.ixrevia.drugwars.domain.model.TradeMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class GameViewModelTest {
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        DrugWarsDatabase::class.java,
    ).build()
    private val dao = database.saveSlotDao()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        database.close()
        Dispatchers.resetMain()
    }

    @Test
    fun aNewViewModelRestoresTheSavedRun() {
        val first = GameViewModel(dao)
        first.startNewRun()
        val started = first.uiState.value.game!!
        // Waiting for the start save first means the later wait can only be met by the write made
        // after the trade.
        awaitSaved(started)
        // The listing must be in stock and affordable at the engine's buy price, which can differ
        // from the listed price.
        val listing = started.market.items.first {
            it.available > 0 && GameEngine.buyPrice(started, it) <= started.player.cash
        }
        first.dispatch(GameAction.Trade(listing.itemId, 1, TradeMode.BUY))
        val traded = first.uiState.value.game!!
        // An unchanged state would let the restore check below pass without proving anything.
        assertNotEquals(started, traded)

        awaitSaved(traded)
        val restarted = GameViewModel(dao)
        assertEquals(traded, awaitGame(restarted))
    }

    @Test
    fun abandonDeletesTheSlotAndDailiesThenNeedARun() {
        val viewModel = GameViewModel(dao)
        viewModel.startNewRun()
        runBlocking { viewModel.abandonRun() }
        assertNull(viewModel.uiState.value.game)
        assertNull(runBlocking { dao.load("current") })

        viewModel.playDailyHustle(DailyHustleKind.LUCKY_CARDS, "2025-03-01", 0)
        assertTrue(viewModel.uiState.value.notice!!.contains("run"))
        viewModel.claimDailyStreakReward("2025-03-01")
        assertTrue(viewModel.uiState.value.notice!!.contains("streak"))
        assertNull(viewModel.uiState.value.game)
        assertNull(viewModel.uiState.value.dailyReceipt)
    }

    private fun awaitSaved(game: GameState) = runBlocking {
        withTimeout(5_000) {
            // The stored JSON is decoded back into a GameState, so the wait ends only when this
            // exact state is saved.
            dao.observe("current").first { it != null && Gson().fromJson(it.payload, GameState::class.java) == game }
        }
    }

    private fun awaitGame(viewModel: GameViewModel): GameState? {
        // Five hundred tries at 10 ms give about five seconds before returning null, which then
        // fails the assertion.
        repeat(500) {
            viewModel.uiState.value.game?.let { return it }
            Thread.sleep(10)
        }
        return null
    }
}
