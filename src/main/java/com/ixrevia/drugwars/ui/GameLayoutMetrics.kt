/*
 * Computes the portrait screen layout in dp from screen size and market item count, returning a
 * PortraitGameLayoutMetrics. Screens are raised to at least 320x568 first. Heights under 700dp
 * switch to compact sizes and widths under 380dp to tighter padding, and the market grid is always
 * two columns. The market region and fixed rows are sized first, and the city box takes the
 * leftover height within its own bounds.
 */
package com.ixrevia.drugwars.ui

import kotlin.math.roundToInt

/** Portrait layout budget: sizes the city box, action row and market grid for a given screen. */
object GameLayoutMetrics {
    const val MaxStandardMarketItems = 14

    fun portrait(
        screenWidthDp: Int,
        screenHeightDp: Int,
        marketItemCount: Int,
    ): PortraitGameLayoutMetrics {
        val width = screenWidthDp.coerceAtLeast(320)
        val height = screenHeightDp.coerceAtLeast(568)
        // Clamping to 1..14 means an empty market still reserves one row and items past 14 add no
        // rows.
        val itemCount = marketItemCount.coerceIn(1, MaxStandardMarketItems)
        val columns = 2
        // Ceiling division, so an odd count adds a row: 13 items give 7 rows.
        val rows = (itemCount + columns - 1) / columns

        val compact = height < 700
        val compactWidth = width < 380
        val sectionGap = if (compact) 4 else 6
        val portraitPadding = if (compactWidth) 6 else 8
        val horizontalGap = 4
        val actionGap = if (compactWidth) 3 else horizontalGap
        val bottomPadding = if (compact) 4 else 6
        val headerHeight = if (compact) 24 else 30
        val tileGap = if (compact) 3 else horizontalGap
        val regularTileHeight = 52
        val compactTileHeight = 46
        val tileHeight = if (compact) compactTileHeight else regularTileHeight
        val actionHeight = if (compact) 42 else 46
        // Example at 800dp tall with 14 items: 30 + 6*4 + 7*52 = 418.
        val marketRegionHeight = headerHeight + (rows - 1) * tileGap + rows * tileHeight

        val occupiedHeight = bottomPadding + sectionGap * 2 + actionHeight + marketRegionHeight
        val cityRatio = if (compact) 0.25f else 0.30f
        val cityMinHeight = if (compact) 138 else 176
        val cityMaxHeight = if (compact) 176 else 250
        val desiredCityHeight = (height * cityRatio)
            .roundToInt()
            .coerceIn(cityMinHeight, cityMaxHeight)
        // Continuing that example, occupied is 482 and 318 is left, while the desired height is
        // 240 (800*0.30, inside 176..250), so the city box gets 240.
        val availableCityHeight = (height - occupiedHeight).coerceAtLeast(132)
        // The city box never shrinks below 132dp, even if the rest no longer fits.
        val cityHeight = desiredCityHeight.coerceAtMost(availableCityHeight).coerceAtLeast(132)
        // This can exceed height once cityHeight is held at 132. fitsMinimumHeight then turns
        // false.
        val requiredHeight = bottomPadding + sectionGap * 2 +
            cityHeight + actionHeight + marketRegionHeight

        return PortraitGameLayoutMetrics(
            screenWidthDp = width,
            screenHeightDp = height,
            horizontalPaddingDp = portraitPadding,
            bottomPaddingDp = bottomPadding,
            sectionGapDp = sectionGap,
            cityBoxHeightDp = cityHeight,
            actionRowHeightDp = actionHeight,
            actionRowGapDp = actionGap,
            marketHeaderHeightDp = headerHeight,
            marketGridGapDp = tileGap,
            marketColumns = columns,
            marketRows = rows,
            marketTileHeightDp = tileHeight,
            fitsMinimumHeight = requiredHeight <= height,
        )
    }
}
