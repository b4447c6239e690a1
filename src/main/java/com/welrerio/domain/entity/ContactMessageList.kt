/*
 * Pairs a list of messages with a hasNext flag.
 */
package com.welrerio.domain.entity

data class ContactMessageList(
    val hasNext: Boolean,
    val items: List<ContactMessage>,
)
