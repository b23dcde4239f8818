/*
 * Draws the main game screen from one GameState and sends every change outward: trades through
 * onTrade, the audio toggle through onAction, and page changes through the three open callbacks.
 * Sizes come from GameLayoutMetrics.portrait for the current screen and item count, and they also
 * decide between the dense and the full tile text. Each tile gets a guidance hint from
 * MarketGuidanceRules, and a buy or sell tap stores the item and mode in local state, which opens
 * TradeDialog. Confirming calls onTrade and clears that state, and the new GameState then redraws
 * the grid.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrevia.drugwars.R
import com.ixrevia.drugwars.audio.Cue
import com.ixrevia.drugwars.domain.content.GameCatalog
import com.ixrevia.drugwars.domain.game.GameEngine
import com.ixrevia.drugwars.domain.model.CityId
import com.ixrevia.drugwars.domain.model.GameAction
import com.ixrevia.drugwars.domain.model.GameState
import com.ixrevia.drugwars.domain.model.ItemId
import com.ixrevia.drugwars.domain.model.MarketListing
import com.ixrevia.drugwars.domain.model.TradeMode
import com.ixrevia.drugwars.domain.model.Trend

/** The city banner and stats, the action row and one tile per market listing. */
@Composable
fun GameScreen(
    game: GameState,
    onTrade: (ItemId, Int, TradeMode) -> Unit,
    onAction: (GameAction, Cue) -> Unit,
    onOpenDaily: () -> Unit,
    onOpenTravel: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // The screen's size in dp and the number of listings fix the column count, tile height and
    // gaps used below.
    val metrics = GameLayoutMetrics.portrait(
        configuration.screenWidthDp,
        configuration.screenHeightDp,
        game.market.items.size,
    )
    // Compact screens and tiles too narrow for the full text both get the dense tile.
    val dense = metrics.marketTileHeightDp < 52 || !metrics.fitsMinimumHeight ||
        MarketTileMetrics.denseAvailableTextWidthDp(metrics) < MarketTileMetrics.DenseMinimumTextWidthDp
    // Dense tiles take their padding from MarketTileMetrics, full tiles use 8dp across and 4dp
    // down; left equals right and top equals bottom.
    val insetX = if (dense) MarketTileMetrics.DenseHorizontalPaddingDp.toFloat() else 8f
    val insetY = if (dense) MarketTileMetrics.DenseVerticalPaddingDp.toFloat() else 4f
    val insets = MenuBoxFrameInsets(insetX, insetY, insetX, insetY)
    // Free pack space is capacity minus GameEngine.packUsed; capacity 100 with 30 used leaves 70.
    // The tile hints and the trade dialog both use it as the carry limit, and CityBox turns it
    // back into the used amount.
    val capacityLeft = game.player.capacity - GameEngine.packUsed(game)
    // tradeItem alone opens and closes the dialog: non-null shows it, null hides it. tradeMode
    // holds buy or sell for that item. Both survive recomposition but not the screen leaving
    // composition.
    var tradeItem by remember { mutableStateOf<ItemId?>(null) }
    var tradeMode by remember { mutableStateOf(TradeMode.BUY) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = metrics.horizontalPaddingDp.dp,
                end = metrics.horizontalPaddingDp.dp,
                bottom = metrics.bottomPaddingDp.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(metrics.sectionGapDp.dp),
    ) {
        CityBox(game, capacityLeft, metrics.cityBoxHeightDp)
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = metrics.actionRowHeightDp.dp),
            horizontalArrangement = Arrangement.spacedBy(metrics.actionRowGapDp.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The daily button has a fixed size from DailyHustlesEntryMetrics, while Travel and
            // Settings split the remaining width equally by weight.
            Button(
                onClick = onOpenDaily,
                modifier = Modifier.size(DailyHustlesEntryMetrics.WidthDp.dp, DailyHustlesEntryMetrics.HeightDp.dp),
                contentPadding = PaddingValues(horizontal = 4.dp),
            ) {
                Text(DailyHustlesEntryMetrics.VisibleLabel, maxLines = 1)
            }
            ActionButton("Travel", onOpenTravel, Modifier.weight(1f))
            ActionButton("Settings", onOpenSettings, Modifier.weight(1f))
        }
        Row(
            modifier = Modifier.fillMaxWidth().height(metrics.marketHeaderHeightDp.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Market", fontWeight = FontWeight.Black, modifier = Modifier.weight(1f))
            // The toggle goes out through onAction with the click cue, so the label flips only
            // when a GameState with the new audio flag arrives.
            TextButton(
                onClick = { onAction(GameAction.ToggleAudio, Cue.Click) },
                contentPadding = PaddingValues(horizontal = 6.dp),
            ) {
                Text(if (game.audioEnabled) "Sound on" else "Sound off", fontSize = 12.sp)
            }
        }
        Text(game.market.news, fontSize = 12.sp, lineHeight = 14.sp, color = MaterialTheme.colorScheme.secondary)
        // The tip names the listing with the smallest marginHint, the first one on a tie; on an
        // empty market minByOrNull gives null and no tip shows.
        if (game.marketTip) {
            game.market.items.minByOrNull { it.marginHint }?.let { best ->
                Text("Tip: buy ${best.itemId.label}", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(metrics.marketGridGapDp.dp)) {
            // chunked splits the listings into rows of marketColumns; 7 listings in 3 columns give
            // rows of 3, 3 and 1.
            game.market.items.chunked(metrics.marketColumns).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(metrics.marketGridGapDp.dp)) {
                    row.forEach { listing ->
                        val owned = game.inventory[listing.itemId] ?: 0
                        // The hint uses the price from GameEngine.buyPrice, the same one the buy
                        // dialog shows, rather than the raw listing price. It weighs that price
                        // against cash, free space and the item's weight, along with stock, owned
                        // count, trend and margin.
                        val guidance = MarketGuidanceRules.actionHint(
                            available = listing.available,
                            owned = owned,
                            cash = game.player.cash,
                            price = GameEngine.buyPrice(game, listing),
                            capacityLeft = capacityLeft,
                            itemWeight = GameCatalog.item(listing.itemId).weight,
                            trend = listing.trend,
                            marginHint = listing.marginHint,
                        )
                        // Each tile takes an equal share of the row's width at the computed tile
                        // height, inside the dense or full insets.
                        MenuBoxFrame(
                            insets = insets,
                            modifier = Modifier.weight(1f).height(metrics.marketTileHeightDp.dp),
                        ) {
                            // MarketTileContent returns content for the frame's BoxScope, which is
                            // called right away with this frame as receiver. Buy and Sell only
                            // record the mode and the item; the trade itself waits for the dialog.
                            MarketTileContent(
                                dense = dense,
                                listing = listing,
                                guidance = guidance,
                                owned = owned,
                                trendColor = trendColor(listing.trend),
                                valueTrend = "${MarketGuidanceRules.valueLabel(listing.marginHint)} " +
                                    MarketGuidanceRules.trendLabel(listing.trend),
                                guidanceContext = "$guidance  $owned/${listing.available}",
                                onBuy = { tradeMode = TradeMode.BUY; tradeItem = listing.itemId },
                                onSell = { tradeMode = TradeMode.SELL; tradeItem = listing.itemId },
                            )(this)
                        }
                    }
                    // Pads a short last row with empty weighted spacers so its tiles keep the
                    // width of full rows; in the 7-in-3 example the last row gets 2 spacers.
                    repeat(metrics.marketColumns - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }

    // The listing is looked up again on every draw, so the dialog shows the market after each trade.
    val listing = game.market.items.firstOrNull { it.itemId == tradeItem }
    // If the chosen item no longer has a listing, the lookup gives null and no dialog is drawn.
    if (listing != null) {
        // Confirm sends the typed quantity with the mode current at that moment and then clears
        // tradeItem; dismissing only clears it.
        TradeDialog(
            game = game,
            listing = listing,
            mode = tradeMode,
            capacityLeft = capacityLeft,
            onConfirm = { quantity ->
                onTrade(listing.itemId, quantity, tradeMode)
                tradeItem = null
            },
            onDismiss = { tradeItem = null },
        )
    }
}

/**
 * Builds the city banner: the city's image fills the box, and a translucent black strip along the
 * bottom carries the name, the atmosphere line, and the cash, debt, day and pack figures. Pack
 * shows used over capacity, with the used amount recovered as capacity minus capacityLeft.
 */
@Composable
private fun CityBox(game: GameState, capacityLeft: Int, heightDp: Int) {
    val city = GameCatalog.city(game.cityId)
    val banner = cityBanner(game.cityId)
    Box(modifier = Modifier.fillMaxWidth().height(heightDp.dp)) {
        // Cities without their own banner use the anchorage drawable with CityBackdropLayout's
        // content scale; cities with a banner are cropped to fill the box.
        Image(
            painter = painterResource(banner ?: R.drawable.anchorage),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = if (banner == null) CityBackdropLayout.AnchorageBannerContentScale else ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.6f))
                .padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            Text(game.cityId.label, fontSize = 20.sp, fontWeight = FontWeight.Black, color = MaterialTheme.colorScheme.primary)
            Text(city.atmosphere, fontSize = 12.sp, color = Color.LightGray)
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("Cash $${game.player.cash}", fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Text("Debt $${game.player.debt}", fontSize = 13.sp)
                Text("Day ${game.day}", fontSize = 13.sp)
                Text("Pack ${game.player.capacity - capacityLeft}/${game.player.capacity}", fontSize = 13.sp)
            }
        }
    }
}

/**
 * Builds the outlined button used for Travel and Settings, with tight 4dp side padding and one
 * 12sp line of text.
 */
@Composable
private fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier, contentPadding = PaddingValues(horizontal = 4.dp)) {
        Text(label, fontSize = 12.sp, maxLines = 1)
    }
}

/**
 * Builds the quantity dialog for one listing in buy or sell mode. The mode decides the price in
 * the title, the limit lines and the preview: buy uses GameEngine.buyPrice with the stock, cash,
 * space and weight limits, and sell uses sellPrice with the owned count. Confirm is enabled only
 * for a quantity above zero and passes the typed number to onConfirm.
 */
@Composable
private fun TradeDialog(
    game: GameState,
    listing: MarketListing,
    mode: TradeMode,
    capacityLeft: Int,
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The text starts at "1" and persists while the dialog stays in composition, resetting only
    // when it is shown afresh.
    var quantityText by remember { mutableStateOf("1") }
    // Empty text parses to null and counts as 0, which disables Confirm.
    val quantity = quantityText.toIntOrNull() ?: 0
    val price = if (mode == TradeMode.BUY) GameEngine.buyPrice(game, listing) else GameEngine.sellPrice(game, listing)
    val limits = if (mode == TradeMode.BUY) {
        MarketGuidanceRules.buyLimitLines(
            available = listing.available,
            cash = game.player.cash,
            price = price,
            capacityLeft = capacityLeft,
            itemWeight = GameCatalog.item(listing.itemId).weight,
        )
    } else {
        MarketGuidanceRules.sellLimitLines(game.inventory[listing.itemId] ?: 0)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("${if (mode == TradeMode.BUY) "Buy" else "Sell"} ${listing.itemId.label} at $$price") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                limits.forEach { Text(it, fontSize = 13.sp) }
                // Input keeps only digits, at most six of them, so the quantity stays between 0
                // and 999999 and the parse cannot overflow; pasting "12a34567" leaves "123456".
                OutlinedTextField(
                    value = quantityText,
                    onValueChange = { text -> quantityText = text.filter(Char::isDigit).take(6) },
                    label = { Text("Quantity") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                // The preview is recomputed on every keystroke from the mode, the price and the
                // parsed quantity.
                Text(MarketGuidanceRules.tradePreview(mode, price, quantity), fontWeight = FontWeight.Bold)
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(quantity) }, enabled = quantity > 0) { Text("Confirm") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
    )
}

/**
 * Maps each city that has its own artwork to a drawable; any other city id gives null, which
 * CityBox treats as a request for the fallback banner.
 */
private fun cityBanner(cityId: CityId): Int? = when (cityId) {
    CityId.NEON_HARBOR -> R.drawable.city_neon_harbor
    CityId.DUSTLINE -> R.drawable.city_dustline
    CityId.IRON_DELTA -> R.drawable.city_iron_delta
    CityId.VELVET_STRIP -> R.drawable.city_velvet_strip
    CityId.RAIN_SPIRE -> R.drawable.city_rain_spire
    CityId.BLACKWATER_PORT -> R.drawable.city_blackwater_port
    CityId.FROST_GATE -> R.drawable.city_frost_gate
    CityId.SUNKEN_MARKET -> R.drawable.city_sunken_market
    CityId.ASH_BOROUGH -> R.drawable.city_ash_borough
    CityId.GLASS_MESA -> R.drawable.city_glass_mesa
    else -> null
}

/**
 * Assigns one fixed ARGB color per trend for the tile's trend line. The when has no else branch,
 * so any new Trend value must be added here for the code to compile.
 */
private fun trendColor(trend: Trend): Color = when (trend) {
    Trend.CRASH -> Color(0xFF34D399)
    Trend.DOWN -> Color(0xFF7DD3FC)
    Trend.STABLE -> Color(0xFFCBD5E1)
    Trend.UP -> Color(0xFFF59E0B)
    Trend.JACKPOT -> Color(0xFFFF3FB4)
}
