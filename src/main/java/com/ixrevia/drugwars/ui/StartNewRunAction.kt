/*
 * Function object behind the select screen's New Run button: it plays the click, starts the run in
 * the view model and then opens the game route.
 */
package com.ixrevia.drugwars.ui

import androidx.navigation.NavHostController
import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.Cue
import com.ixrevia.drugwars.audio.GameAudio

/**
 * Starts a new run with the selected character and difficulty. No run exists yet to hold an audio
 * setting, so the click always sounds.
 */
internal class StartNewRunAction(
    private val audio: GameAudio,
    private val viewModel: GameViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        audio.play(Cue.Click, enabled = true)
        // The run is started before navigating, so the game route opens on it.
        viewModel.startNewRun()
        navController.navigate("game")
    }
}
