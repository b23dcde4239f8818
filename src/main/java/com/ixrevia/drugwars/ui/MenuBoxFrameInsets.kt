package com.ixrevia.drugwars.ui

/** Insets of the menu box frame on each side. */
data class MenuBoxFrameInsets(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
