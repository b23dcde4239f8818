/*
 * Plays the reward cue, then forwards the hustle kind, local date and selection index to the view
 * model's playDailyHustle.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.runtime.State
import com.ixrevia.drugwars.app.GameUiState
import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.Cue
import com.ixrevia.drugwars.audio.GameAudio
import com.ixrevia.drugwars.domain.model.DailyHustleKind

internal class PlayDailyHustleAction(
    private val audio: GameAudio,
    private val viewModel: GameViewModel,
    private val uiState: State<GameUiState>,
) : (DailyHustleKind, String, Int) -> Unit {
    override fun invoke(hustle: DailyHustleKind, localDate: String, selection: Int) {
        val game = uiState.value.game
        // The game is read from uiState when invoked; if there is none, the cue plays as if audio
        // were enabled.
        audio.play(cue = Cue.Reward, enabled = game?.audioEnabled ?: true)
        viewModel.playDailyHustle(hustle, localDate, selection)
    }
}
