/*
 * Every move the player can send to GameEngine.apply, which must handle each one.
 */
package com.ixrevia.drugwars.domain.model

sealed interface GameAction {
    data class Trade(val item: ItemId, val quantity: Int, val mode: TradeMode) : GameAction

    data class Travel(val destination: CityId) : GameAction

    data object ToggleAudio : GameAction
}
