/*
 * Plays a sound cue, then dispatches a game action to the view model, both from a single callback.
 */
package com.ixrevia.drugwars.ui

import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.Cue
import com.ixrevia.drugwars.audio.GameAudio
import com.ixrevia.drugwars.domain.model.GameAction
import com.ixrevia.drugwars.domain.model.GameState

internal class DispatchWithCueAction(
    private val audio: GameAudio,
    private val game: GameState,
    private val viewModel: GameViewModel,
) : (GameAction, Cue) -> Unit {
    override fun invoke(action: GameAction, cue: Cue) {
        // The audio setting comes from the GameState captured at construction, not from the latest
        // UI state.
        audio.play(cue, enabled = game.audioEnabled)
        viewModel.dispatch(action)
    }
}
