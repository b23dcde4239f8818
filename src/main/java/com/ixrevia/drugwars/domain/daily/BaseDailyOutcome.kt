package com.ixrevia.drugwars.domain.daily

import com.ixrevia.drugwars.domain.model.DailyRewardReceipt

/**
 * Internal, so visible only in this module. A null boardEnd, the default, means no board end was set.
 */
internal data class BaseDailyOutcome(
    val materialized: MaterializedReward,
    val receipt: DailyRewardReceipt,
    val boardEnd: Int? = null,
)
