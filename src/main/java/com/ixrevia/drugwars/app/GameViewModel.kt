/*
 * Sits between the screens and the pure engines. Each call reads the current GameState, runs it
 * through GameEngine or DailyHustlesEngine, publishes the result in GameUiState and then queues a
 * save. A refused action only sets notice and is never saved. Runs are stored as Gson JSON in a
 * single slot. The select calls only change the picks that startNewRun reads.
 */
package com.ixrevia.drugwars.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.ixrevia.drugwars.data.local.SaveSlotDao
import com.ixrevia.drugwars.data.local.SaveSlotEntity
import com.ixrevia.drugwars.domain.daily.DailyHustleResolution
import com.ixrevia.drugwars.domain.daily.DailyHustlesEngine
import com.ixrevia.drugwars.domain.game.GameEngine
import com.ixrevia.drugwars.domain.model.CharacterId
import com.ixrevia.drugwars.domain.model.DailyHustleKind
import com.ixrevia.drugwars.domain.model.Difficulty
import com.ixrevia.drugwars.domain.model.GameAction
import com.ixrevia.drugwars.domain.model.GameState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.random.Random

/**
 * Holds the one run and writes it to the save slot after every change. Restoring, saving and
 * abandoning take turns on one lock, so the slot always ends with the latest run, or none.
 */
class GameViewModel(private val saveSlots: SaveSlotDao) : ViewModel() {
    private val gson = Gson()
    private val slotLock = Mutex()
    /**
     * This is the single state. Every writer goes through update, which retries on a concurrent
     * change, so no copy made by another caller is lost.
     */
    private val state = MutableStateFlow(GameUiState())

    val uiState: StateFlow<GameUiState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            slotLock.withLock {
                // With no saved row the restore does nothing and game stays null, which leaves
                // Continue disabled.
                val saved = saveSlots.load(SLOT_ID) ?: return@withLock
                val restored = gson.fromJson(saved.payload, GameState::class.java)
                // A run started while the slot was loading wins over the saved one.
                state.update { if (it.game == null) it.copy(game = restored) else it }
            }
        }
    }

    fun selectCharacter(id: CharacterId) {
        state.update { it.copy(selectedCharacter = id) }
    }

    fun selectDifficulty(difficulty: Difficulty) {
        state.update { it.copy(selectedDifficulty = difficulty) }
    }

    fun startNewRun() {
        val selection = state.value
        // Each run gets a fresh random seed. Together with the cursor, day and city, that seed
        // fixes every market the run will draw.
        val game = GameEngine.newRun(selection.selectedCharacter, selection.selectedDifficulty, seed = Random.nextLong())
        state.update { it.copy(game = game, dailyReceipt = null, dailySeverity = null, notice = null) }
        save()
    }

    fun dispatch(action: GameAction) {
        // With no run, actions are dropped without a notice.
        val game = state.value.game ?: return
        val outcome = GameEngine.apply(game, action)
        // A refusal keeps the old game and skips the save.
        if (outcome.refusal != null) return refuse(outcome.refusal)
        state.update { it.copy(game = outcome.state, notice = null) }
        save()
    }

    fun playDailyHustle(hustle: DailyHustleKind, localDate: String, selection: Int) {
        val game = state.value.game ?: return refuse("Start a run to play daily hustles.")
        // The view model never reads the clock: localDate comes from the caller, and a hustle
        // already played on that date is refused before anything is resolved.
        if (!DailyHustlesEngine.canPlay(game.dailyHustles, hustle, localDate)) {
            return refuse("Already played today. Come back tomorrow.")
        }
        applyDaily(game, DailyHustlesEngine.resolveMiniGame(game, hustle, localDate, selection))
    }

    fun claimDailyStreakReward(localDate: String) {
        val game = state.value.game ?: return refuse("Start a run to claim the streak reward.")
        if (!DailyHustlesEngine.canClaimStreak(game.dailyHustles, localDate)) {
            return refuse("Streak reward already claimed today.")
        }
        applyDaily(game, DailyHustlesEngine.resolveStreak(game, localDate))
    }

    fun clearDailyReward() {
        state.update { it.copy(dailyReceipt = null, dailySeverity = null) }
    }

    /**
     * Suspends until the lock is free. Whichever order it and a pending save take the lock in,
     * that save either writes before the delete or finds no game afterwards, so the deleted run is
     * never written back.
     */
    suspend fun abandonRun() {
        slotLock.withLock {
            saveSlots.delete(SLOT_ID)
            state.update { it.copy(game = null, dailyReceipt = null, dailySeverity = null, notice = null) }
        }
    }

    /**
     * Only player, inventory and daily state come from the resolution; day, city and market stay
     * as they were. marketTip can only be raised here, and only GameEngine.travel clears it.
     */
    private fun applyDaily(game: GameState, resolution: DailyHustleResolution) {
        val next = game.copy(
            player = resolution.player,
            inventory = resolution.inventory,
            dailyHustles = resolution.dailyHustles,
            marketTip = game.marketTip || resolution.marketAdvantage,
        )
        state.update {
            it.copy(game = next, dailyReceipt = resolution.receipt, dailySeverity = resolution.severity, notice = null)
        }
        save()
    }

    private fun refuse(notice: String) {
        state.update { it.copy(notice = notice) }
    }

    /** Writes the run current when the lock is taken, so a later change is never overwritten. */
    private fun save() {
        viewModelScope.launch {
            slotLock.withLock {
                // If the run was abandoned between launch and lock, game is null and nothing is
                // written.
                val game = state.value.game ?: return@withLock
                saveSlots.upsert(SaveSlotEntity(SLOT_ID, gson.toJson(game), System.currentTimeMillis()))
            }
        }
    }

    companion object {
        /**
         * One fixed key, so there is at most one saved run and each save replaces it.
         */
        private const val SLOT_ID = "current"

        fun factory(saveSlots: SaveSlotDao): ViewModelProvider.Factory = viewModelFactory {
            initializer { GameViewModel(saveSlots) }
        }
    }
}
