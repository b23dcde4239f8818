package com.ixrevia.drugwars.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import kotlin.math.max

/**
 * The Anchorage banner is scaled to fill the card width; the horizontal crop reports how many
 * pixels of the scaled image fall outside the container.
 */
object CityBackdropLayout {
    val AnchorageBannerContentScale: ContentScale = ContentScale.FillWidth

    fun anchorageHorizontalCropPx(
        containerWidthPx: Float,
        containerHeightPx: Float,
        imageWidthPx: Float,
        imageHeightPx: Float,
    ): Float {
        val scale = AnchorageBannerContentScale.computeScaleFactor(
            srcSize = Size(width = imageWidthPx, height = imageHeightPx),
            dstSize = Size(width = containerWidthPx, height = containerHeightPx),
        )
        // With FillWidth, scaleX is containerWidth / imageWidth, so the scaled width matches the
        // container: 800 into 400 gives 0.5 * 800 - 400 = 0. max clamps float rounding below zero.
        return max(0f, scale.scaleX * imageWidthPx - containerWidthPx)
    }
}
