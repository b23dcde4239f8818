package com.ixrevia.drugwars.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrevia.drugwars.app.GameUiState
import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.GameAudio

/**
 * ContinueRunAction receives the State holder rather than its value, so it reads the state current
 * when it runs, not when this route was composed.
 */
internal class CharacterSelectRoute(
    private val viewModel: GameViewModel,
    private val uiState: State<GameUiState>,
    private val audio: GameAudio,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Reading uiState.value here recomposes the screen whenever the UI state changes.
        CharacterSelectScreen(
            uiState.value,
            SelectCharacterAction(viewModel),
            SelectDifficultyAction(viewModel),
            StartNewRunAction(audio, viewModel, navController),
            ContinueRunAction(audio, navController, uiState),
        )
    }
}
