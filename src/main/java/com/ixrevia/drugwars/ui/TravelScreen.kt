/*
 * Lists the journeys open from the current city: a heading, the player's cash, one button per
 * other city labelled with its fare, and Back. A tap passes only the city id to onTravel.
 * Affordability is left to the caller, so every destination stays clickable even when cash is
 * short.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrevia.drugwars.domain.content.GameCatalog
import com.ixrevia.drugwars.domain.model.CityId
import com.ixrevia.drugwars.domain.model.GameState

/** Every other city with its fare. */
@Composable
fun TravelScreen(game: GameState, onBack: () -> Unit, onTravel: (CityId) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text("Leave ${game.cityId.label}", style = MaterialTheme.typography.titleLarge)
        // The first dollar sign is literal because another follows it, so cash of 1000 shows as
        // Cash $1000.
        Text("Cash $${game.player.cash}")
        // Cities keep catalog order, and the current one is filtered out so travelling in place
        // can't be picked here.
        GameCatalog.cities.filter { it.id != game.cityId }.forEach { city ->
            OutlinedButton(onClick = { onTravel(city.id) }, modifier = Modifier.fillMaxWidth()) {
                Text("${city.id.label}  $${city.travelCost}")
            }
        }
        Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Back") }
    }
}
