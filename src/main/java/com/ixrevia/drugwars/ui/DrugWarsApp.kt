/*
 * Builds the app shell: a dark Material scheme made from color resources, one GameAudio tied to
 * the composition's lifetime, a nav controller and a coroutine scope on the main dispatcher, all
 * handed to DrugWarsAppNavGraph. The view model's state flow is collected once here, and the State
 * object itself, not its value, is passed down, so each route reads the current value when it
 * draws. Under the NavHost, which takes all the height left over, a line shows the current notice
 * whenever the state holds one.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.ixrevia.drugwars.R
import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.GameAudio
import kotlinx.coroutines.Dispatchers

/** The app: theme, sound, the navigation graph and, below it, why the last action was refused. */
@Composable
fun DrugWarsApp(viewModel: GameViewModel) {
    val colors = darkColorScheme(
        primary = colorResource(R.color.neon_cyan),
        secondary = colorResource(R.color.neon_magenta),
        background = colorResource(R.color.black),
        surface = colorResource(R.color.black),
    )
    MaterialTheme(colorScheme = colors) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            val context = LocalContext.current
            // remember keeps a single GameAudio across recompositions, and the DisposableEffect
            // keyed on that instance releases it once when this part of the UI leaves composition.
            val audio = remember { GameAudio(context) }
            DisposableEffect(audio) {
                onDispose { audio.release() }
            }
            val navController = rememberNavController()
            // Quit run resumes after a Room call and then navigates, which must happen on the main
            // thread; the composition's own effect dispatcher may be unconfined (as under ui tests).
            val scope = rememberCoroutineScope { Dispatchers.Main.immediate }
            // Handing on the State rather than its value lets the graph builder and the routes
            // read uiState.value themselves and see updates.
            val uiState = viewModel.uiState.collectAsState()
            Column(modifier = Modifier.fillMaxSize()) {
                NavHost(
                    navController = navController,
                    startDestination = "select",
                    modifier = Modifier.weight(1f),
                    builder = DrugWarsAppNavGraph(viewModel, uiState, audio, navController, scope),
                )
                // The notice sits outside the NavHost, so it shows below whichever route is on
                // screen, and it disappears once the state's notice turns null.
                uiState.value.notice?.let { notice ->
                    Text(
                        text = notice,
                        color = MaterialTheme.colorScheme.secondary,
                        fontSize = 13.sp,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                    )
                }
            }
        }
    }
}
