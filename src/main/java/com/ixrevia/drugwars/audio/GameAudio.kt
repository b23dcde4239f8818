/*
 * Plays short game sounds. The constructor starts loading every Cue into one pool of at most four
 * simultaneous streams, play looks up the pool id, and release frees the pool.
 */
package com.ixrevia.drugwars.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/** Every cue is loaded into one SoundPool up front; a cue played before it has loaded stays silent. */
class GameAudio(context: Context) {
    private val pool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(),
        )
        .build()

    private val soundIds = Cue.entries.associateWith { cue -> pool.load(context, cue.rawResId, 1) }

    fun play(cue: Cue, enabled: Boolean) {
        // Muting is decided per call; no flag is kept here.
        if (enabled) pool.play(soundIds.getValue(cue), 1f, 1f, 1, 0, 1f)
    }

    fun release() {
        pool.release()
    }
}
