/*
 * Shows the drawable for an item id and passes the item's label as content description, so
 * accessibility services can announce it. The when lists every ItemId with no else branch, and
 * because it is used as an expression it must stay exhaustive: a new ItemId needs its own drawable
 * entry here before the code compiles.
 */
package com.ixrevia.drugwars.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ixrevia.drugwars.R
import com.ixrevia.drugwars.domain.model.ItemId

@Composable
internal fun ItemGlyph(itemId: ItemId, modifier: Modifier) {
    val image = when (itemId) {
        ItemId.WEED -> R.drawable.item_weed
        ItemId.COKE -> R.drawable.item_coke
        ItemId.HASH -> R.drawable.item_hash
        ItemId.LUDES -> R.drawable.item_ludes
        ItemId.METH -> R.drawable.item_meth
        ItemId.HEROIN -> R.drawable.item_heroin
        ItemId.OXYS -> R.drawable.item_oxys
        ItemId.VIAGRA -> R.drawable.item_viagra
        ItemId.K2 -> R.drawable.item_k2
        ItemId.CRACK -> R.drawable.item_crack
        ItemId.DABS -> R.drawable.item_dabs
        ItemId.MOONSHINE -> R.drawable.item_moonshine
        ItemId.MDMA -> R.drawable.item_mdma
        ItemId.FLAKKA -> R.drawable.item_flakka
        ItemId.DMT -> R.drawable.item_dmt
        ItemId.SHROOMS -> R.drawable.item_shrooms
        ItemId.SOMAS -> R.drawable.item_somas
        ItemId.XANAX -> R.drawable.item_xanax
        ItemId.MORPHINE -> R.drawable.item_morphine
    }
    // Size and placement come entirely from the caller's modifier.
    Image(painter = painterResource(image), contentDescription = itemId.label, modifier = modifier)
}
