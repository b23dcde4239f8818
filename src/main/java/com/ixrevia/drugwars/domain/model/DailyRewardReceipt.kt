/*
 * Records one daily reward outcome, covering how it was earned, its text and payout, and optional
 * hustle, board, slot or secret-bonus details, and renders the payout as one line of text.
 */
package com.ixrevia.drugwars.domain.model

data class DailyRewardReceipt(
    val trigger: DailyRewardSource,
    val title: String,
    val body: String,
    val cash: Int = 0,
    val items: Map<ItemId, Int> = emptyMap(),
    val collectibles: Map<String, Int> = emptyMap(),
    val jackpot: Boolean = false,
    val hustle: DailyHustleKind? = null,
    val choice: Int? = null,
    val boardRoll: Int? = null,
    val boardStart: Int? = null,
    val boardEnd: Int? = null,
    val boardSpaceLabel: String? = null,
    val plinkSlot: Int? = null,
    val secretEvent: DailySecretEventReceipt? = null,
) {
    val rewardSummary: String
        get() {
            val pieces = mutableListOf<String>()
            if (cash > 0) pieces += "$$cash"
            items.forEach { (item, quantity) -> pieces += "${quantity}x ${item.label}" }
            // A collectible with quantity 1 shows only its label, while 3 of "Coin" reads "3x
            // Coin".
            collectibles.forEach { (label, quantity) -> pieces += if (quantity > 1) "${quantity}x $label" else label }
            // Secret-bonus extras get a "+" prefix, so event cash 200 reads "+$200".
            secretEvent?.let { event ->
                if (event.cash > 0) pieces += "+$${event.cash}"
                event.items.forEach { (item, quantity) -> pieces += "+${quantity}x ${item.label}" }
                if (event.marketAdvantage) pieces += "+market tip"
            }
            // Pieces are separated by two spaces; with zero cash and empty maps the list is empty
            // and the summary reads "No payout".
            return pieces.joinToString("  ").ifBlank { "No payout" }
        }
}
