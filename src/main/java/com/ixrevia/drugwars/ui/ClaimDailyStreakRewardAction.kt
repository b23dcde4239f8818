/*
 * Plays the reward cue, then asks the view model to claim the daily streak reward for the given
 * local date.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.runtime.State
import com.ixrevia.drugwars.app.GameUiState
import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.Cue
import com.ixrevia.drugwars.audio.GameAudio

internal class ClaimDailyStreakRewardAction(
    private val audio: GameAudio,
    private val viewModel: GameViewModel,
    private val uiState: State<GameUiState>,
) : (String) -> Unit {
    override fun invoke(localDate: String) {
        val game = uiState.value.game
        // The game is read from uiState when tapped; with no game, the cue plays as if audio were
        // on.
        audio.play(cue = Cue.Reward, enabled = game?.audioEnabled ?: true)
        viewModel.claimDailyStreakReward(localDate)
    }
}
