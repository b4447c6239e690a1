/*
 * Pairs a list of message threads with a hasNext flag.
 */
package com.welrerio.domain.entity

data class ContactMessageThreadList(
    val hasNext: Boolean,
    val items: List<ContactMessageThread>,
)
