/*
 * Stacks two layers of the same size: the menu box drawable below, stretched with FillBounds so it
 * can distort to any tile shape, and the content box above, shrunk by the four inset values taken
 * as dp.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrevia.drugwars.R

/** The menu box image stretched behind its content, which sits inside the frame's insets. */
@Composable
internal fun MenuBoxFrame(
    insets: MenuBoxFrameInsets,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.menu_box),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        // matchParentSize makes this box follow the outer box without adding to its size, so the
        // frame's size comes only from the caller's modifier; content larger than the inset area
        // does not enlarge the frame.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(start = insets.left.dp, top = insets.top.dp, end = insets.right.dp, bottom = insets.bottom.dp),
            content = content,
        )
    }
}
