/*
 * Provides three factories, one each for the select, game and daily destinations. Each builds its
 * route object once, when the factory is called, and wraps it in a composable destination lambda
 * for the navigation graph. The same route instance therefore serves every back-stack entry that
 * the lambda draws, and all of them share the view model, the UI state, the audio and the nav
 * controller they were given.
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

// Each factory returns a plain composable lambda around its route: a class implementing a
// composable function type does not get the compiler's composable bridge.

internal fun DrugWarsAppSelectContent(
    viewModel: GameViewModel,
    uiState: State<GameUiState>,
    audio: GameAudio,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = CharacterSelectRoute(viewModel, uiState, audio, navController)
    // with(route) calls the route's invoke on the entry while the lambda's AnimatedContentScope
    // stays in scope.
    return { entry -> with(route) { invoke(entry) } }
}

internal fun DrugWarsAppGameContent(
    uiState: State<GameUiState>,
    navController: NavHostController,
    audio: GameAudio,
    viewModel: GameViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = GameRoute(uiState, navController, audio, viewModel)
    return { entry -> with(route) { invoke(entry) } }
}

internal fun DrugWarsAppDailyContent(
    viewModel: GameViewModel,
    uiState: State<GameUiState>,
    navController: NavHostController,
    audio: GameAudio,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = DailyHustlesRoute(viewModel, uiState, navController, audio)
    return { entry -> with(route) { invoke(entry) } }
}
