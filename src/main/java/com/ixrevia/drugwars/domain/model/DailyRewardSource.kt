/*
 * Names the three ways a daily reward is earned, each with a display label.
 */
package com.ixrevia.drugwars.domain.model

enum class DailyRewardSource(val label: String) {
    MINI_GAME("Daily Hustle"),
    STREAK("Streak"),
    SECRET_EVENT("Secret Bonus"),
}
