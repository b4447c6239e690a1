/*
 * Holds the two number pickers of the custom time picker layout, found by id once at construction;
 * inflate is the only way to build one.
 */
package com.welrerio.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.welrerio.R

/** The views of contact_detail_view_custom_time_picker: the hour and minute pickers. */
class ContactDetailViewCustomTimePickerBinding private constructor(val root: View) {
    /**
     * A missing id makes findViewById return null, which fails this non-null property at
     * construction.
     */
    val hourPicker: NumberPicker = root.findViewById(R.id.hour_picker)
    val minutesPicker: NumberPicker = root.findViewById(R.id.minutes_picker)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ContactDetailViewCustomTimePickerBinding =
            ContactDetailViewCustomTimePickerBinding(inflater.inflate(R.layout.contact_detail_view_custom_time_picker, parent, attachToParent))
    }
}
