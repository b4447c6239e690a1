/*
 * Starts MainActivity without a server or sign-in to check which tab it shows: the home tab by
 * default, the tab named by the KEY_INITIAL_TAB extra, and a chosen tab kept after the activity is
 * recreated. The activity's title follows the selected tab.
 */
package com.welrerio.feature.main

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.welrerio.WelrerioApplication
import com.welrerio.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startOpensMainWithItsTabs() {
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        val main = StartRunner.follow(MainActivity.createIntent(app)).last() as MainActivity

        // The application's injection must have run by the time the main screen is up.
        assertTrue(app.injected)
        assertEquals(MainActivity.Tab.HOME, main.currentTab)
        assertTrue(StartRunner.visibleText(main).containsAll(listOf("Home", "Cards", "Contacts")))
    }

    @Test
    fun initialTabExtraSelectsThatTab() {
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        // The extra's key is written out as a string, so it must equal the key MainActivity reads.
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_INITIAL_TAB", MainActivity.Tab.CONTACT_LIST)
        val main = StartRunner.follow(intent).last() as MainActivity

        assertEquals(MainActivity.Tab.CONTACT_LIST, main.currentTab)
        assertEquals("Contacts", main.title)
    }

    @Test
    fun theChosenTabIsKeptWhenTheScreenIsRecreated() {
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        // Both are done here because the activity is built directly through Robolectric rather
        // than through StartRunner.follow.
        StartRunner.startWorkManager()
        StartRunner.restartComposeDispatch()
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        controller.get().selectTab(MainActivity.Tab.CONTACT_LIST)

        // Destroys and rebuilds the activity through its saved state; controller.get() then
        // returns the new instance.
        controller.recreate()

        assertEquals(MainActivity.Tab.CONTACT_LIST, controller.get().currentTab)
        assertEquals("Contacts", controller.get().title)
    }
}
