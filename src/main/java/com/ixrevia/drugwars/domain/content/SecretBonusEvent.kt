/*
 * Groups a title and body text with the DailyRewardGrant it awards.
 */
package com.ixrevia.drugwars.domain.content

data class SecretBonusEvent(
    val title: String,
    val body: String,
    val reward: DailyRewardGrant,
)
