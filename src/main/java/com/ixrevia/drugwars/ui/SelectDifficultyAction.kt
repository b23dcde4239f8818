/*
 * Wraps the view model's difficulty selection as a plain function that a screen can take as its
 * callback.
 */
package com.ixrevia.drugwars.ui

import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.domain.model.Difficulty

internal class SelectDifficultyAction(private val viewModel: GameViewModel) : (Difficulty) -> Unit {
    override fun invoke(difficulty: Difficulty) {
        viewModel.selectDifficulty(difficulty)
    }
}
