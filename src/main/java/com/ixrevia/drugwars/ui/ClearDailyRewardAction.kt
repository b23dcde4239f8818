/*
 * Wraps the view model's clearDailyReward call as a no-argument screen callback.
 */
package com.ixrevia.drugwars.ui

import com.ixrevia.drugwars.app.GameViewModel

internal class ClearDailyRewardAction(private val viewModel: GameViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearDailyReward()
    }
}
