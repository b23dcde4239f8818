/*
 * Checks the wording of the trade dialog's preview.
 */
package com.ixrevia.drugwars.ui

import com.ixrevia.drugwars.domain.model.TradeMode
import org.junit.Assert.assertEquals
import org.junit.Test

class MarketGuidanceRulesTest {
    @Test
    fun tradePreviewTotalsAQuantityAsLongAsTheDialogTakes() {
        // 3000 times 999999 is 2999997000, past the Int limit of 2147483647, so the preview must
        // total in a wider type.
        assertEquals("Total cost: $2999997000", MarketGuidanceRules.tradePreview(TradeMode.BUY, 3_000, 999_999))
    }
}
