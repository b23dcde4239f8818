package com.ixrevia.drugwars.ui

/** Label and size of the Daily Hustles entry. */
object DailyHustlesEntryMetrics {
    const val VisibleLabel = "Daily Hustles"
    /**
     * Width and height are in dp, not pixels.
     */
    const val WidthDp = 154
    const val HeightDp = 48
}
