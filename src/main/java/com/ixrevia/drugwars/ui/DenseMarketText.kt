/*
 * Draws a market listing as four single-line texts at 8sp: the name, the price with its value
 * label, the trend with the guidance hint, and the owned count against the available count. Every
 * line truncates with an ellipsis instead of wrapping, so the block never grows past four line
 * heights.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The listing in MarketTileMetrics.DenseTextRows short lines, for tiles too small for the full layout. */
@Composable
internal fun DenseMarketText(
    label: String,
    price: Int,
    value: String,
    trend: String,
    guidance: String,
    owned: Int,
    available: Int,
    trendColor: Color,
) {
    // The dp constant is reused as an sp line height, so every row shares one fixed height and the
    // block's total height follows MarketTileMetrics rather than the font's own metrics.
    val lineHeight = MarketTileMetrics.DenseLineHeightDp.sp
    DenseLine(label, Color.White, lineHeight, FontWeight.Black)
    DenseLine("$$price  $value", MaterialTheme.colorScheme.primary, lineHeight, FontWeight.Bold)
    DenseLine("$trend  $guidance", trendColor, lineHeight, FontWeight.Bold)
    DenseLine("Own $owned  Avail $available", Color.LightGray, lineHeight, FontWeight.Normal)
}

@Composable
private fun DenseLine(text: String, color: Color, lineHeight: TextUnit, weight: FontWeight) {
    Text(
        text = text,
        color = color,
        fontSize = 8.sp,
        fontWeight = weight,
        lineHeight = lineHeight,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
