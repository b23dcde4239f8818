/*
 * Builds the app's navigation graph of five routes: select, game, daily, travel and settings. The
 * class is itself a function over NavGraphBuilder, so it can be handed straight to a NavHost as
 * its graph builder. The select, game and daily screens are delegated to content objects, while
 * travel and settings are built inline. Routes read the shared uiState, send changes through
 * viewModel.dispatch after playing an audio cue, and leave through navController.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.ixrevia.drugwars.app.GameUiState
import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.Cue
import com.ixrevia.drugwars.audio.GameAudio
import com.ixrevia.drugwars.domain.model.GameAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DrugWarsAppNavGraph(
    private val viewModel: GameViewModel,
    private val uiState: State<GameUiState>,
    private val audio: GameAudio,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder): Unit = with(builder) {
        composable("select", content = DrugWarsAppSelectContent(viewModel, uiState, audio, navController))

        composable("game", content = DrugWarsAppGameContent(uiState, navController, audio, viewModel))

        composable("daily", content = DrugWarsAppDailyContent(viewModel, uiState, navController, audio))

        composable("travel") {
            // With no game in state, this route draws nothing.
            uiState.value.game?.let { game ->
                TravelScreen(
                    game = game,
                    onBack = { navController.popBackStack() },
                    onTravel = { destination ->
                        audio.play(Cue.Travel, game.audioEnabled)
                        viewModel.dispatch(GameAction.Travel(destination))
                        navController.popBackStack()
                    },
                )
            }
        }

        composable("settings") {
            // When no game exists, the toggle click falls back to playing its cue.
            SettingsScreen(
                state = uiState.value,
                onBack = { navController.popBackStack() },
                onToggleAudio = {
                    audio.play(Cue.Click, uiState.value.game?.audioEnabled ?: true)
                    viewModel.dispatch(GameAction.ToggleAudio)
                },
                onQuitRun = {
                    scope.launch {
                        // Passing enabled = true plays this cue even when the game's audio setting
                        // is off.
                        audio.play(Cue.Danger, enabled = true)
                        viewModel.abandonRun()
                        // Runs only after abandonRun returns in the same coroutine.
                        navController.navigate("select") {
                            // Inclusive popUpTo clears every entry down to and including the old
                            // select, so Back cannot reach the abandoned run.
                            popUpTo("select") { inclusive = true }
                        }
                    }
                },
            )
        }
    }
}
