package com.ixrevia.drugwars.app

import com.ixrevia.drugwars.domain.model.CharacterId
import com.ixrevia.drugwars.domain.model.DailyRewardReceipt
import com.ixrevia.drugwars.domain.model.Difficulty
import com.ixrevia.drugwars.domain.model.EventSeverity
import com.ixrevia.drugwars.domain.model.GameState

/**
 * What the screens read. game is null with no run; dailyReceipt and its severity stay until
 * clearDailyReward; notice tells why the last action was refused.
 */
data class GameUiState(
    val game: GameState? = null,
    val selectedCharacter: CharacterId = CharacterId.MARLOWE,
    val selectedDifficulty: Difficulty = Difficulty.NORMAL,
    val dailyReceipt: DailyRewardReceipt? = null,
    val dailySeverity: EventSeverity? = null,
    val notice: String? = null,
)
