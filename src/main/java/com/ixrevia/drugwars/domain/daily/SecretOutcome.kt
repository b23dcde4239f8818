/*
 * Pairs a materialized reward with its daily secret event receipt.
 */
package com.ixrevia.drugwars.domain.daily

import com.ixrevia.drugwars.domain.model.DailySecretEventReceipt

internal data class SecretOutcome(
    val materialized: MaterializedReward,
    val receipt: DailySecretEventReceipt,
)
