package com.welrerio.tracking

/** Event vocabularies shared by several screens. */
object TrackingEvents {

    /** The card picker (IxraRix). */
    object IxraRix {
        /** The screen part the card picker was opened from; events send its [value]. */
        enum class IxraRixSourceType(val value: String) {
            ContactObvaTecIxraRix("Contact Attendee"),
            ContactMentionedIxraRix("Contact Mention"),
        }
    }
}
