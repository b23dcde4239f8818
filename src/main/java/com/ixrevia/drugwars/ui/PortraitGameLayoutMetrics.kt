package com.ixrevia.drugwars.ui

/** Sizes in dp of the portrait game screen, as GameLayoutMetrics.portrait computes them. */
data class PortraitGameLayoutMetrics(
    val screenWidthDp: Int,
    val screenHeightDp: Int,
    val horizontalPaddingDp: Int,
    val bottomPaddingDp: Int,
    val sectionGapDp: Int,
    val cityBoxHeightDp: Int,
    val actionRowHeightDp: Int,
    val actionRowGapDp: Int,
    val marketHeaderHeightDp: Int,
    val marketGridGapDp: Int,
    val marketColumns: Int,
    val marketRows: Int,
    val marketTileHeightDp: Int,
    val fitsMinimumHeight: Boolean,
)
