/*
 * Checks that GameAudio hands a cue to its SoundPool only when the enabled flag is true, by asking
 * the pool's Robolectric shadow which resources were played.
 */
package com.ixrevia.drugwars.audio

import android.media.SoundPool
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrevia.drugwars.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class GameAudioTest {
    @Test
    fun aCuePlaysItsSoundOnlyWhenAudioIsOn() {
        val audio = GameAudio(ApplicationProvider.getApplicationContext())
        // GameAudio keeps its SoundPool private.
        val pool = GameAudio::class.java.getDeclaredField("pool").apply { isAccessible = true }.get(audio) as SoundPool
        audio.play(Cue.Click, enabled = true)
        audio.play(Cue.Buy, enabled = false)
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.ui_click))
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.buy))
        // Releasing frees the pool, and the audio object is not used after this.
        audio.release()
    }
}
