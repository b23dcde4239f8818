package com.ixrevia.drugwars.domain.daily

import com.ixrevia.drugwars.domain.model.DailyRewardReceipt

/**
 * Private, so visible only in this file. A null boardEnd, the default, means no board end was set.
 */
private data class BaseDailyOutcome(
    val materialized: MaterializedReward,
    val receipt: DailyRewardReceipt,
    val boardEnd: Int? = null,
)
