/*
 * Drives the PIN pad view on its own, with no activity around it, by clicking its digit and delete
 * buttons and reading its dot images. Each passcode handed to onInputFinished is collected in a
 * list that the tests compare as strings.
 */
package com.welrerio.feature.privacysetting

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.welrerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passcode.Passcode

/**
 * The PIN pad: four taps hand over the passcode and clear the dots; delete takes back one digit.
 */
@RunWith(RobolectricTestRunner::class)
class PasscodeInputViewTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh view and an empty list.
     */
    private val view = PasscodeInputView(ApplicationProvider.getApplicationContext<Context>(), null)
    private val entered = mutableListOf<Passcode>()

    init {
        view.onInputFinished = { entered += it }
    }

    private fun tap(id: Int) = view.findViewById<View>(id).performClick()
    /**
     * The tests take an enabled dot as a filled one. After the fourth digit dot1 reads as off,
     * which is how the cleared dots are checked.
     */
    private fun dotOn(id: Int) = view.findViewById<ImageView>(id).isEnabled

    @Test
    fun fourDigitsGiveThePasscodeAndClearTheDots() {
        tap(R.id.digit1); tap(R.id.digit2); tap(R.id.digit3)
        assertTrue(entered.isEmpty())
        assertTrue(dotOn(R.id.dot3))
        assertFalse(dotOn(R.id.dot4))

        tap(R.id.digit4)

        assertEquals(listOf("1234"), entered.map { it.toString() })
        assertFalse(dotOn(R.id.dot1))
    }

    @Test
    fun deleteTakesBackTheLastDigit() {
        // 9, 8, then delete leaves 9; 7, 6 and 5 then make the four digits 9765, so the callback
        // fires exactly once.
        tap(R.id.digit9); tap(R.id.digit8)
        tap(R.id.deleteButton)
        tap(R.id.digit7); tap(R.id.digit6); tap(R.id.digit5)

        assertEquals(listOf("9765"), entered.map { it.toString() })
    }
}
