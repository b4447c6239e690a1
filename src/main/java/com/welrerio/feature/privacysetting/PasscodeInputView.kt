/*
 * Provides a passcode keypad. Ten digit buttons push keys into a DigitStack, the delete button
 * pops one, and four dots show how many digits are held. The stack reports count changes to
 * updateDotIndicators and removals to shake. appendDigit passes the owner's callback whatever
 * Passcode the stack returns. The owner calls setInputMode between steps to set the title and hint
 * and to empty the stack.
 */
package com.welrerio.feature.privacysetting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import app.passcode.PasscodeLength
import databinding.ViewPasscodeInputBinding
import digit.DigitStack
import inputmode.InputMode
import passcode.PasscodeKey as Show
import passcode.Passcode

class PasscodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: ViewPasscodeInputBinding =
        ViewPasscodeInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listeners are wired at construction, so every count change redraws the dots and every
     * removal shakes the digit row.
     */
    val digitStack = DigitStack().apply {
        countListener = ::updateDotIndicators
        removeListener = { shake() }
    }

    /** Told when the user picks another passcode length. */
    interface Listener {
        fun onLengthSelected(length: PasscodeLength)
    }

    lateinit var listener: Listener

    /**
     * Called with the passcode once a tap completes its four digits.
     */
    var onInputFinished: ((Passcode) -> Unit)? = null

    /**
     * A tap on one digit key. With no callback set, the digit is never appended.
     */
    fun appendDigit(show: Show) {
        // The stack returns null until the entry is complete, and in that case the callback is not
        // called.
        onInputFinished?.let { callback -> digitStack.appendDigit(show)?.let(callback) }
    }

    init {
        binding.run {
            digit1.setOnClickListener { appendDigit(Show.One) }
            digit2.setOnClickListener { appendDigit(Show.Two) }
            digit3.setOnClickListener { appendDigit(Show.Three) }
            digit4.setOnClickListener { appendDigit(Show.Four) }
            digit5.setOnClickListener { appendDigit(Show.Five) }
            digit6.setOnClickListener { appendDigit(Show.Six) }
            digit7.setOnClickListener { appendDigit(Show.Seven) }
            digit8.setOnClickListener { appendDigit(Show.Eight) }
            digit9.setOnClickListener { appendDigit(Show.Nine) }
            digit0.setOnClickListener { appendDigit(Show.Zero) }
            deleteButton.setOnClickListener { digitStack.removeDigit() }
        }
    }

    fun setInputMode(inputMode: InputMode) {
        binding.titleText.text = inputMode.title
        binding.hintText.setText(inputMode.hintRes)
        // The dots are cleared directly first. The count listener fires again only if the stack
        // held digits, for example 3 digits are cleared, the size becomes 0, and the listener is
        // invoked with 0.
        updateDotIndicators(0)
        with(digitStack) {
            val itemCount = stack.size
            stack.clear()
            if (itemCount != stack.size) {
                countListener?.invoke(stack.size)
            }
        }
    }

    /**
     * The dot at index i is enabled when i < count. For example, a count of 2 enables dot1 and
     * dot2, and any count of 4 or more enables all four.
     */
    private fun updateDotIndicators(count: Int) {
        listOf(
            binding.dot1,
            binding.dot2,
            binding.dot3,
            binding.dot4,
        ).forEachIndexed { index, imageView ->
            imageView.isEnabled = index < count
        }
    }

    fun shake() {
        // Type 0 is Animation.ABSOLUTE, so the row slides 120 px along x with y unchanged. With
        // REVERSE and 3 repeats it makes four 30 ms passes, about 120 ms in total, and ends back
        // at 0.
        TranslateAnimation(0, 0F, 0, 120F, 0, 0F, 0, 0F).apply {
            duration = 30L
            repeatMode = Animation.REVERSE
            repeatCount = 3
            binding.digitRow.startAnimation(this)
        }
    }
}
