/*
 * A row with a title, an optional description and a SwitchCompat. The row inflates its layout and
 * looks up the three children to build LabeledSwitchBinding by hand. It saves the default text
 * colors, applies the title and description attributes, and toggles the switch when any part of
 * the row is clicked. setEnabled switches the colors between the saved defaults and fixed grays.
 * Checked changes reach checkedListener through the switch itself.
 */
package com.welrerio.view.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.welrerio.R
import viewbinding.LabeledSwitchBinding
import app.ui.common.LabeledSwitchCheckListener

class LabeledSwitch(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    /** Receives the switch's checked changes; setting it attaches it to the switch. */
    var checkedListener: LabeledSwitchCheckListener? = null
        set(value) {
            field = value
            // Passing null removes the switch's listener. Assigning a new one replaces the
            // previous listener.
            binding.switchCompat.setOnCheckedChangeListener(value)
        }
    val binding: LabeledSwitchBinding
    private val titleTextColors: ColorStateList
    private val descriptionTextColors: ColorStateList

    init {
        // Inflating with attachToRoot false and then calling addView gives the same hierarchy as
        // attaching during inflation.
        val view = LayoutInflater.from(context).inflate(R.layout.view_labeled_switch, this, false)
        addView(view)

        // Child lookup fails with the resource name of the first missing view
        val descriptionText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.descriptionText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionText))
        val switchCompat = androidx.viewbinding.ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switchCompat)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.switchCompat))
        val titleText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleText))
        binding = LabeledSwitchBinding(descriptionText, switchCompat, titleText)

        // The layout's original ColorStateLists are kept so that setEnabled(true) can restore them
        // after the gray disabled colors.
        titleTextColors = binding.titleText.textColors
        descriptionTextColors = binding.descriptionText.textColors

        // The click handler only changes isChecked, so a row click reaches the listener through
        // the switch as a normal checked change.
        setOnClickListener(::onClick)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.LabeledSwitch, 0, 0)
        try {
            val title = a.getString(1)
            // A missing attribute keeps the layout's text. Only a present description also makes
            // its view visible.
            if (title != null) {
                binding.titleText.text = title
            }
            val description = a.getString(0)
            if (description != null) {
                binding.descriptionText.text = description
                binding.descriptionText.visibility = View.VISIBLE
            }
        } finally {
            a.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // ViewGroup.setEnabled does not reach children, so the switch is enabled or disabled
        // explicitly below. A disabled row also stops delivering clicks to onClick.
        super.setEnabled(enabled)
        if (enabled) {
            binding.descriptionText.visibility = View.GONE
            binding.switchCompat.isEnabled = true
            binding.titleText.setTextColor(titleTextColors)
            binding.descriptionText.setTextColor(descriptionTextColors)
        } else {
            binding.descriptionText.visibility = View.VISIBLE
            binding.switchCompat.isEnabled = false
            binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_state_disabled))
            binding.descriptionText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_bdbdbd))
        }
    }

    /**
     * The getter returns an empty string, never null, even after a null assignment. A null
     * assignment empties the text and hides the view.
     */
    var description: String?
        get() = binding.descriptionText.text.toString()
        set(v) {
            binding.descriptionText.text = v
            binding.descriptionText.visibility = if (v == null) View.GONE else View.VISIBLE
        }

    fun setChecked(value: Boolean) {
        binding.switchCompat.isChecked = value
    }

    fun setOnCheckedChanged(onCheckedChanged: (Boolean) -> Unit) {
        // Wraps the lambda and goes through the checkedListener setter, replacing any listener set
        // earlier.
        checkedListener = LabeledSwitchCheckListener(onCheckedChanged)
    }

    override fun onDetachedFromWindow() {
        // Goes through the setter, so the switch also drops the listener when the row is detached.
        checkedListener = null
        super.onDetachedFromWindow()
    }

    private fun onClick(view: View) {
        binding.switchCompat.isChecked = !binding.switchCompat.isChecked
    }
}
