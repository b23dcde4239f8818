/*
 * Pairs each game sound cue with its raw audio resource, which GameAudio loads and plays.
 */
package com.ixrevia.drugwars.audio

import com.ixrevia.drugwars.R

/** Each cue's raw sound; the R ids are not constants, so they are plain values. */
enum class Cue(val rawResId: Int) {
    Reward(R.raw.ambient_pulse),
    Buy(R.raw.buy),
    Sell(R.raw.sell),
    Travel(R.raw.travel),
    Click(R.raw.ui_click),
    Danger(R.raw.police_siren),
}
