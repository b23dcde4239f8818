/*
 * Direction of a trade; MarketGuidanceRules.tradePreview words its total by it.
 */
package com.ixrevia.drugwars.domain.model

enum class TradeMode {
    BUY,
    SELL
}
