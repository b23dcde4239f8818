/*
 * Draws a market tile's body as a composable function object over a BoxScope: a row holding an
 * optional item glyph, a text column that fills the leftover width, and a fixed-width column of
 * Buy and Sell controls. The dense flag chooses the layout. In dense mode the text comes from
 * DenseMarketText, fed with value and trend labels built here through MarketGuidanceRules.
 * Otherwise three single-line Texts show precomputed valueTrend and guidanceContext strings. The
 * onBuy and onSell callbacks pass straight through to TradeControl.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixrevia.drugwars.domain.model.MarketListing

/** Body of a market tile: listing details on the left, buy/sell controls on the right. */
internal class MarketTileContent(
    private val dense: Boolean,
    private val listing: MarketListing,
    private val guidance: String,
    private val owned: Int,
    private val trendColor: Color,
    private val valueTrend: String,
    private val guidanceContext: String,
    private val onBuy: () -> Unit,
    private val onSell: () -> Unit,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        // Dense tiles use tighter spacing, 4dp instead of 6dp between children.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(if (dense) 4.dp else 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 24dp glyph appears only in non-dense mode, which leaves more width for text on
            // dense tiles.
            if (!dense) {
                ItemGlyph(listing.itemId, Modifier.size(24.dp))
            }
            // The weight claims what remains after the fixed children. For example, a non-dense
            // 200dp row gets 200 - 24 - 44 - 2×6 = 120dp here.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The dense branch reads marginHint and trend from the listing. The
                // guidanceContext and valueTrend fields are read only by the other branch.
                if (dense) {
                    DenseMarketText(
                        listing.itemId.label,
                        listing.price,
                        MarketGuidanceRules.valueLabel(listing.marginHint),
                        MarketGuidanceRules.trendLabel(listing.trend),
                        guidance,
                        owned,
                        listing.available,
                        trendColor,
                    )
                } else {
                    Text(
                        text = listing.itemId.label,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Black,
                        lineHeight = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The first dollar sign is a literal, so price 120 with valueTrend "up"
                    // renders "$120  up".
                    Text(
                        text = "$${listing.price}  $valueTrend",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        text = guidanceContext,
                        color = trendColor,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            Column(
                modifier = Modifier.width(44.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The flag is true only when stock is above zero. In the same way, Sell below gets
                // true only when owned is above zero.
                TradeControl("Buy", listing.available > 0, onBuy)
                TradeControl("Sell", owned > 0, onSell)
            }
        }
    }
}
