/*
 * Composes the main game route. With no game in the UI state, it shows an empty-run screen whose
 * start button goes to the select route. Otherwise it shows the game screen, wired to trade,
 * action and navigation callbacks.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrevia.drugwars.app.GameUiState
import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.GameAudio

internal class GameRoute(
    private val uiState: State<GameUiState>,
    private val navController: NavHostController,
    private val audio: GameAudio,
    private val viewModel: GameViewModel,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        val game = uiState.value.game
        if (game == null) {
            EmptyRunScreen(onStart = NavigateToSelectAction(navController))
        } else {
            // The trade and action callbacks capture this snapshot of game, so their audio setting
            // is the one read during this composition.
            GameScreen(
                game = game,
                onTrade = TradeItemAction(audio, game, viewModel),
                onAction = DispatchWithCueAction(audio, game, viewModel),
                onOpenDaily = NavigateToDailyAction(navController),
                onOpenTravel = NavigateToTravelAction(navController),
                onOpenSettings = NavigateToSettingsAction(navController),
            )
        }
    }
}
