/*
 * Turns a trade request into a sound plus a dispatched Trade game action. It picks the buy cue for
 * BUY and the sell cue for any other mode.
 */
package com.ixrevia.drugwars.ui

import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.Cue
import com.ixrevia.drugwars.audio.GameAudio
import com.ixrevia.drugwars.domain.model.GameAction
import com.ixrevia.drugwars.domain.model.GameState
import com.ixrevia.drugwars.domain.model.ItemId
import com.ixrevia.drugwars.domain.model.TradeMode

internal class TradeItemAction(
    private val audio: GameAudio,
    private val game: GameState,
    private val viewModel: GameViewModel,
) : (ItemId, Int, TradeMode) -> Unit {
    override fun invoke(item: ItemId, quantity: Int, mode: TradeMode) {
        audio.play(cue = if (mode == TradeMode.BUY) Cue.Buy else Cue.Sell, enabled = game.audioEnabled)
        // The quantity is passed through as given, with no check here.
        viewModel.dispatch(GameAction.Trade(item, quantity, mode))
    }
}
