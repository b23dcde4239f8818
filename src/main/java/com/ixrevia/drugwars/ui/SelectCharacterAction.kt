/*
 * Wraps the view model's character selection as a plain function that a screen can take as its
 * callback.
 */
package com.ixrevia.drugwars.ui

import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.domain.model.CharacterId

internal class SelectCharacterAction(private val viewModel: GameViewModel) : (CharacterId) -> Unit {
    override fun invoke(id: CharacterId) {
        viewModel.selectCharacter(id)
    }
}
