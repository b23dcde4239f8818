/*
 * Draws the options page from the UI state: an audio switch row, a quit button and a back button,
 * each reporting taps only through the given callbacks. The screen holds no state of its own. The
 * audio label and switch follow the run's flag, so a toggle shows only once the caller's state
 * changes.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.ixrevia.drugwars.app.GameUiState

/** Audio and quitting belong to the run, so both are disabled with no run. */
@Composable
fun SettingsScreen(
    state: GameUiState,
    onBack: () -> Unit,
    onToggleAudio: () -> Unit,
    onQuitRun: () -> Unit,
) {
    val game = state.game
    // With no run the switch reads On, though it cannot be changed then.
    val audioOn = game?.audioEnabled ?: true
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Options", style = MaterialTheme.typography.titleLarge)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(value = audioOn, enabled = game != null, role = Role.Switch) { onToggleAudio() }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(if (audioOn) "Audio: On" else "Audio: Off", modifier = Modifier.weight(1f))
            Switch(checked = audioOn, onCheckedChange = null, enabled = game != null)
        }
        OutlinedButton(onClick = onQuitRun, enabled = game != null, modifier = Modifier.fillMaxWidth()) {
            Text("Quit run")
        }
        Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Back") }
    }
}
