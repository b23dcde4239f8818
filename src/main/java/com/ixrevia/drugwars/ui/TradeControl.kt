/*
 * Draws one compact trade button: a bordered box with a centred bold label, tinted by whether it
 * is enabled.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A small outlined text button, low enough for two to stack in a market tile. */
@Composable
internal fun TradeControl(label: String, enabled: Boolean, onClick: () -> Unit) {
    // A disabled control turns both border and label gray, and the clickable modifier below also
    // stops its clicks.
    val color = if (enabled) MaterialTheme.colorScheme.primary else Color.Gray
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(18.dp)
            .border(1.dp, color, RoundedCornerShape(4.dp))
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // A line height equal to the 10sp font size and a single line keep the label inside the
        // 18dp box, and longer labels are cut rather than wrapped.
        Text(text = label, color = color, fontSize = 10.sp, fontWeight = FontWeight.Bold, lineHeight = 10.sp, maxLines = 1)
    }
}
