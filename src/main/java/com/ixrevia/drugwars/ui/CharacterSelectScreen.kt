/*
 * Draws the start screen from GameUiState alone and reports taps through callbacks; it never
 * changes state itself. The character rows and the difficulty chips mark the current picks,
 * selectedCharacter and selectedDifficulty, which are what a new run starts with. New Run is
 * always available. Continue is enabled only while a run exists, whether that run was restored
 * from the save or started earlier in this session.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrevia.drugwars.R
import com.ixrevia.drugwars.app.GameUiState
import com.ixrevia.drugwars.domain.content.GameCatalog
import com.ixrevia.drugwars.domain.model.CharacterDefinition
import com.ixrevia.drugwars.domain.model.CharacterId
import com.ixrevia.drugwars.domain.model.Difficulty

/** Pick a character and a difficulty, then start a new run or continue the saved one. */
@Composable
fun CharacterSelectScreen(
    state: GameUiState,
    onSelectCharacter: (CharacterId) -> Unit,
    onSelectDifficulty: (Difficulty) -> Unit,
    onNewRun: () -> Unit,
    onContinue: () -> Unit,
) {
    // Padding comes after verticalScroll, so it pads the scrolled content rather than the
    // viewport. The column scrolls because it holds one row per catalog character above the
    // buttons.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo carries the app name as its description, so screen readers announce it.
        Image(
            painter = painterResource(R.drawable.logo_neon_cartel),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.fillMaxWidth().height(120.dp),
            contentScale = ContentScale.Fit,
        )
        // Selection is worked out by comparing ids on each recomposition; the screen holds no
        // selection state of its own.
        GameCatalog.characters.forEach { character ->
            CharacterRow(character, character.id == state.selectedCharacter) { onSelectCharacter(character.id) }
        }
        // Scrolls sideways when the four chips are wider than the screen.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The chips follow the order in which the Difficulty constants are declared.
            Difficulty.entries.forEach { difficulty ->
                FilterChip(
                    selected = difficulty == state.selectedDifficulty,
                    onClick = { onSelectDifficulty(difficulty) },
                    label = { Text(difficulty.label) },
                )
            }
        }
        ImageButton(R.drawable.button_new_run, "New Run", enabled = true, onClick = onNewRun)
        // Continue depends only on game being non-null, so it needs no separate check of the save
        // slot.
        ImageButton(R.drawable.button_continue, "Continue", enabled = state.game != null, onClick = onContinue)
    }
}

/**
 * One radio-style choice. Its outline colour also tints the name and rings the initial, and
 * selection thickens the outline from 1dp to 2dp.
 */
@Composable
private fun CharacterRow(character: CharacterDefinition, selected: Boolean, onClick: () -> Unit) {
    val outline = if (selected) MaterialTheme.colorScheme.primary else Color.DarkGray
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(if (selected) 2.dp else 1.dp, outline, RoundedCornerShape(8.dp))
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only three characters have portrait drawables; every other id falls to the else branch
        // and shows its initial instead.
        val icon = when (character.id) {
            CharacterId.MARLOWE -> R.drawable.marlowe_icon
            CharacterId.NOVA -> R.drawable.nova_icon
            CharacterId.VERA -> R.drawable.vera_icon
            else -> null
        }
        if (icon != null) {
            // The portrait has no description because the name is read from the text beside it.
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(48.dp))
        } else {
            Box(
                modifier = Modifier.size(48.dp).border(1.dp, outline, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // take(1) shows the first letter of the label.
                Text(character.id.label.take(1), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
        }
        Column {
            // takeIf returns outline only when selected, so the name is primary-coloured when
            // picked and white otherwise; the dark grey outline is never used for text.
            Text(character.id.label, fontWeight = FontWeight.Bold, color = outline.takeIf { selected } ?: Color.White)
            Text(character.title, fontSize = 12.sp, color = MaterialTheme.colorScheme.secondary)
            Text(character.blurb, fontSize = 12.sp, lineHeight = 14.sp)
        }
    }
}

/** A button drawn as its image, with its label written over it. */
@Composable
private fun ImageButton(image: Int, label: String, enabled: Boolean, onClick: () -> Unit) {
    // The box takes the clicks. When disabled it is dimmed to 40%, and clickable with enabled
    // false ignores taps while keeping the Button role.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .alpha(if (enabled) 1f else 0.4f)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // FillBounds stretches the art to the full width of the 56dp box, ignoring its aspect
        // ratio. The image has no description because the label drawn over it names the button.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The label draws above the image because it is composed after it.
        Text(label, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Black)
    }
}
