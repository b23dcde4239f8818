/*
 * Builds the daily hustles screen for a navigation entry, giving it the current UI state and
 * callbacks that go back, claim the streak reward, play a hustle and clear a shown reward.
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

internal class DailyHustlesRoute(
    private val viewModel: GameViewModel,
    private val uiState: State<GameUiState>,
    private val navController: NavHostController,
    private val audio: GameAudio,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // The claim and hustle actions get the State holder, not its value, so they read the game
        // as it is when tapped.
        DailyHustlesScreen(
            uiState = uiState.value,
            onBack = DailyHustlesPopBackAction(navController),
            onClaimStreak = ClaimDailyStreakRewardAction(audio, viewModel, uiState),
            onPlayHustle = PlayDailyHustleAction(audio, viewModel, uiState),
            onClearReward = ClearDailyRewardAction(viewModel),
        )
    }
}
