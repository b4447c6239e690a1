/*
 * Holds a memo template with body annotated by NullToEmptyString; as a plain class, its equality
 * is by reference.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.utility.NullToEmptyString

class ContactMemoTemplate(
    val id: String,
    val title: String,
    @NullToEmptyString val body: String,
    val isDefault: Boolean,
    val hideOnMobileDevice: Boolean,
)
