/*
 * Shows a settings row whose title and optional description come from styled XML attributes, and
 * whose switch can be toggled by a click anywhere on the row. A callback given to
 * setOnCheckedChanged is wrapped in a NotificationSwitchListener and attached to the switch
 * through the private property's setter. onDetachedFromWindow clears that property, so the
 * switch's listener is removed when the view leaves the window.
 */
package com.welrerio.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.welrerio.R
import ui.binding.SwitchBinding
import app.ui.common.NotificationSwitchListener

class NotificationSettingLabeledSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, DEFAULT_STYLE) {

    private val binding: SwitchBinding

    /** Receives the switch's checked changes; setting it attaches it to the switch. */
    private var checkedChangedListener: NotificationSwitchListener? = null
        set(value) {
            field = value
            binding.switchView.setOnCheckedChangeListener(value)
        }

    init {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout.
        binding = DataBindingUtil.inflate<SwitchBinding>(
            LayoutInflater.from(context),
            R.layout.view_notification_setting_labeled_switch,
            this,
            true
        )

        // A click on the row flips the switch, so the switch's checked-change listener fires just
        // as it does for a direct tap.
        setOnClickListener {
            binding.switchView.run { isChecked = !isChecked }
        }

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LabeledSwitch,
            DEFAULT_STYLE, 0
        )

        try {
            val titleText = a.getString(1)
            // The title attribute is required: a missing or blank one makes construction throw
            // IllegalArgumentException.
            require(!titleText.isNullOrBlank()) { "title is null or blank" }
            binding.titleView.text = titleText

            val descriptionText = a.getString(0)
            val descriptionView = binding.descriptionView
            // A description that is absent or blank is hidden with GONE, so it takes no space in
            // the row.
            if (descriptionText != null && !descriptionText.isBlank()) {
                descriptionView.text = descriptionText
                descriptionView.visibility = View.VISIBLE
            } else {
                descriptionView.visibility = View.GONE
            }
        } finally {
            // This runs in finally so the TypedArray is released even when require throws.
            a.recycle()
        }
    }

    override fun onDetachedFromWindow() {
        // Assigning null also passes null to the switch, which removes its listener.
        checkedChangedListener = null
        super.onDetachedFromWindow()
    }

    fun setChecked(checked: Boolean) {
        binding.switchView.isChecked = checked
    }

    fun setOnCheckedChanged(onCheckedChanged: (Boolean) -> Unit) {
        // Each call replaces the listener set before.
        checkedChangedListener = NotificationSwitchListener(onCheckedChanged)
    }

    /** The same, for a listener that also takes the switch that changed. */
    fun setOnCheckedChanged(onCheckedChanged: (CompoundButton, Boolean) -> Unit) {
        setOnCheckedChanged { isChecked: Boolean -> onCheckedChanged(binding.switchView, isChecked) }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
