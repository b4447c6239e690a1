/*
 * Checks under Robolectric that BizCardsCountTextView.showCount groups the digits and picks the
 * unit by count: 12345 shows "12,345 contacts" and 1 shows "1 contact".
 */
package com.welrerio.feature.telvavia.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.welrerio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BizCardsCountTextViewTest {

    @Test
    fun countIsGroupedAndTakesThePluralUnit() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The theme is set on the application context before the view is built, so the view is
        // created against AppTheme.
        context.setTheme(R.style.AppTheme)
        val view = BizCardsCountTextView(context, null)

        view.showCount(12345)
        assertEquals("12,345 contacts", view.text.toString())

        // The same view is reused, so this also checks that a later call replaces the earlier
        // text.
        view.showCount(1)
        assertEquals("1 contact", view.text.toString())
    }
}
