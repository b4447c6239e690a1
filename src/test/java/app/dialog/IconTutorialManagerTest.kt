/*
 * Writes the tutorial's never-show flag through IconTutorialManager and reads it back with
 * readFlag, on the same preferences and under the key the tab uses. The test checks that the flag
 * turns both on and off.
 */
package app.dialog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import common.readFlag
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The icon tutorial's "don't show again" box is what the virtual card tab reads before it opens
 * the tutorial again.
 */
@RunWith(RobolectricTestRunner::class)
class IconTutorialManagerTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("test.icon.tutorial", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Cleared before each test, so the flag starts unset and reads false.
        preferences.edit().clear().commit()
    }

    @Test
    fun theTabSeesTheTutorialChoice() {
        val manager = IconTutorialManager(preferences)
        assertFalse(manager.preferences.readFlag(KEY))

        manager.setNeverShowIconSettingTutorial(true)
        assertTrue(manager.preferences.readFlag(KEY))

        manager.setNeverShowIconSettingTutorial(false)
        assertFalse(manager.preferences.readFlag(KEY))
    }

    private companion object {
        /**
         * Must equal the key IconTutorialManager writes, because the test reads the raw preference
         * rather than going through the manager.
         */
        const val KEY = "KEY_NEVER_SHOW_VIRTUAL_CARD_ICON_SETTING_TUTORIAL"
    }
}
