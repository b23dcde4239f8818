/*
 * Implements the continue step as a plain function object: it plays the click cue first, then
 * navigates to the "game" route. With no loaded game the click still sounds, because the audio
 * flag falls back to true.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.ixrevia.drugwars.app.GameUiState
import com.ixrevia.drugwars.audio.Cue
import com.ixrevia.drugwars.audio.GameAudio

/**
 * Continues the saved run, with the click following that run's audio setting.
 */
internal class ContinueRunAction(
    private val audio: GameAudio,
    private val navController: NavHostController,
    private val uiState: State<GameUiState>,
) : () -> Unit {
    override fun invoke() {
        audio.play(Cue.Click, uiState.value.game?.audioEnabled ?: true)
        navController.navigate("game")
    }
}
