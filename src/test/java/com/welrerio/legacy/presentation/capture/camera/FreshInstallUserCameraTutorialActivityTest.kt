/*
 * Opens the camera tutorial by following its intent. It checks two paths: Next pages through three
 * pages and closes the screen on the last one, and Skip closes the screen from the first page.
 */
package com.welrerio.legacy.presentation.capture.camera

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.welrerio.R
import com.welrerio.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FreshInstallUserCameraTutorialActivityTest {

    private fun open(): Activity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The tutorial is taken as the last activity in the followed route.
        return StartRunner.follow(Intent(context, FreshInstallUserCameraTutorialActivity::class.java)).last()
    }

    @Test
    fun nextPagesThroughTheThreePagesAndClosesOnTheLast() {
        val activity = open()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val next = activity.findViewById<Button>(R.id.next_button)

        next.performClick()
        next.performClick()
        ShadowLooper.idleMainLooper()
        // Two clicks move the pager from page 0 to page 2, the third and last page.
        assertEquals(2, pager.currentItem)
        // The last page hides Skip.
        assertEquals(View.INVISIBLE, activity.findViewById<Button>(R.id.skip_button).visibility)

        next.performClick()
        // On the last page, Next finishes the activity instead of paging further.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipClosesOnTheFirstPage() {
        val activity = open()
        // Skip finishes the activity even on the first page.
        activity.findViewById<Button>(R.id.skip_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
