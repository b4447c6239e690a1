package com.welrerio.feature.contactdetail.attachmentimagepreview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId

// The extras the contact detail screen puts when it opens the preview. A missing extra throws.
internal fun Intent.getContactIdExtra(): ContactId =
    requireNotNull(getSerializableExtra("KEY_CONTACT_ID")) as ContactId

internal fun Intent.getAttachmentExtra(): Contact.Attachment =
    requireNotNull(getSerializableExtra("KEY_ATTACHMENT")) as Contact.Attachment

/** A fade out and in that repeats until ended; the caller starts it. */
internal fun View.makeBlink(): ObjectAnimator =
    ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.2f).apply {
        duration = 600L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }
