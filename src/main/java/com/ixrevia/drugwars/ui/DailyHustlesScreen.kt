/*
 * Renders the daily hustles page from one GameUiState snapshot and reports every tap through
 * callbacks, changing no state itself. Today's date is read from the device clock as an ISO string
 * and used in two places: it decides through DailyHustlesEngine whether each button is enabled,
 * and it travels with each claim and play, so the check and the later action use the same day. A
 * missing game falls back to a default DailyHustlesState. A receipt card shows while the state
 * holds a daily receipt, and its OK button goes to onClearReward.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrevia.drugwars.app.GameUiState
import com.ixrevia.drugwars.domain.content.DailyHustlesBalance
import com.ixrevia.drugwars.domain.daily.DailyHustlesEngine
import com.ixrevia.drugwars.domain.model.DailyHustleKind
import com.ixrevia.drugwars.domain.model.DailyHustlesState
import com.ixrevia.drugwars.domain.model.EventSeverity
import java.time.LocalDate

/**
 * The streak reward and the three mini-games of today. With no run everything stays enabled, so
 * the view model can answer that a run is needed; its notice shows in the app's notice line.
 */
@Composable
fun DailyHustlesScreen(
    uiState: GameUiState,
    onBack: () -> Unit,
    onClaimStreak: (String) -> Unit,
    onPlayHustle: (DailyHustleKind, String, Int) -> Unit,
    onClearReward: () -> Unit,
) {
    // Read again on every recomposition, so a screen left open past midnight uses the new day from
    // its next redraw on.
    val today = LocalDate.now().toString()
    val daily = uiState.game?.dailyHustles ?: DailyHustlesState()
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(DailyHustlesEntryMetrics.VisibleLabel, style = MaterialTheme.typography.titleLarge)
        Text(today, color = Color.LightGray)
        Text("Streak ${daily.currentStreak}  Best ${daily.bestStreak}")
        Text(
            "Hustles ${daily.dailyHustlesCompleted}  Wins ${daily.lifetimeMiniGameWins}  " +
                "Cash won $${daily.totalCashWon}  Items won ${daily.totalItemsWon}  Jackpots ${daily.jackpotsWon}",
            fontSize = 12.sp,
        )
        // The card's border, title and reward summary all share one color taken from
        // dailySeverity.
        uiState.dailyReceipt?.let { receipt ->
            val color = severityColor(uiState.dailySeverity)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(2.dp, color, RoundedCornerShape(8.dp))
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(receipt.title, color = color, fontWeight = FontWeight.Black)
                Text(receipt.body, fontSize = 13.sp)
                // The secret event line only appears when the receipt carries one.
                receipt.secretEvent?.let { Text("${it.title}: ${it.body}", fontSize = 12.sp) }
                Text(receipt.rewardSummary, color = color, fontWeight = FontWeight.Bold)
                Button(onClick = onClearReward) { Text("OK") }
            }
        }
        // The date sent with the claim is the same one used to enable the button.
        Button(
            onClick = { onClaimStreak(today) },
            enabled = DailyHustlesEngine.canClaimStreak(daily, today),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Claim streak")
        }

        Text("Lucky Cards", fontWeight = FontWeight.Bold)
        // One enabled flag serves all ten card buttons. The values sent are zero-based indices 0
        // to 9 while the labels read 1 to 10, so tapping card 3 sends 2; chunked(5) splits them
        // into two rows of five.
        val cards = DailyHustlesEngine.canPlay(daily, DailyHustleKind.LUCKY_CARDS, today)
        (0 until 10).chunked(5).forEach { row ->
            HustleRow(row, cards, label = { "${it + 1}" }) { onPlayHustle(DailyHustleKind.LUCKY_CARDS, today, it) }
        }

        Text("Street Board", fontWeight = FontWeight.Bold)
        Text("Position ${daily.streetBoardPosition}", fontSize = 12.sp)
        // Street Board offers no choice, so it always sends selection 0.
        Button(
            onClick = { onPlayHustle(DailyHustleKind.STREET_BOARD, today, 0) },
            enabled = DailyHustlesEngine.canPlay(daily, DailyHustleKind.STREET_BOARD, today),
        ) {
            Text("Roll")
        }

        Text("Plink Drop", fontWeight = FontWeight.Bold)
        val plink = DailyHustlesEngine.canPlay(daily, DailyHustleKind.PLINK_DROP, today)
        // One button per plink slot, four per row, each sending its index in plinkSlots and
        // labelled with that slot's label; with 6 slots the rows hold 4 and 2 buttons.
        DailyHustlesBalance.plinkSlots.indices.chunked(4).forEach { row ->
            HustleRow(row, plink, label = { DailyHustlesBalance.plinkSlots[it].label }) {
                onPlayHustle(DailyHustleKind.PLINK_DROP, today, it)
            }
        }

        Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Back") }
    }
}

/**
 * Lays out one row of choices as equal-weight outlined buttons that share a single enabled flag;
 * each button passes its own selection value to onPick, and label turns that value into its text.
 * A shorter row still fills the full width, so its buttons come out wider than those of a full
 * row.
 */
@Composable
private fun HustleRow(selections: List<Int>, enabled: Boolean, label: (Int) -> String, onPick: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        selections.forEach { selection ->
            OutlinedButton(
                onClick = { onPick(selection) },
                enabled = enabled,
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = 2.dp),
            ) {
                Text(label(selection), fontSize = 11.sp, maxLines = 1)
            }
        }
    }
}

/**
 * Maps a receipt severity to its accent color: INFO and null share the theme's primary color,
 * LEGENDARY takes the theme's secondary color, and the other severities use fixed ARGB values.
 */
@Composable
private fun severityColor(severity: EventSeverity?): Color = when (severity) {
    EventSeverity.GOOD -> Color(0xFF34D399)
    EventSeverity.WARNING -> Color(0xFFFDE047)
    EventSeverity.DANGER -> Color(0xFFEF4444)
    EventSeverity.LEGENDARY -> MaterialTheme.colorScheme.secondary
    EventSeverity.INFO, null -> MaterialTheme.colorScheme.primary
}
