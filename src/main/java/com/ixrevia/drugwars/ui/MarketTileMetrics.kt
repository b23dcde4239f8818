package com.ixrevia.drugwars.ui

/** Spacing and text budget of the dense market tile. */
object MarketTileMetrics {
    const val DenseTextRows: Int = 4

    const val DenseMinimumTextWidthDp: Int = 90

    const val DenseLineHeightDp: Int = 9

    const val DenseVerticalPaddingDp: Int = 3
    const val DenseHorizontalPaddingDp: Int = 7
    const val DenseTextRailGapDp: Int = 4

    /** Width left for text in one tile after the grid gaps, tile padding, rail gap and icon. */
    fun denseAvailableTextWidthDp(metrics: PortraitGameLayoutMetrics): Float {
        val outerPadding = metrics.horizontalPaddingDp * 2f
        val gridGap = metrics.marketGridGapDp *
            (metrics.marketColumns - 1)
        val railWidth = 14f
        val icon = 44f
        val cardWidth = (
            metrics.screenWidthDp - outerPadding - gridGap
            ) / metrics.marketColumns
        // Example for a compact 360dp screen: (360 - 12 - 3) / 2 = 172.5. Taking away 14, 4 and 44
        // leaves 110.5dp.
        return cardWidth - railWidth - DenseTextRailGapDp - icon
    }
}
