/*
 * Wraps the draft summary items in the order given.
 */
package com.welrerio.domain.entity

data class ContactDraftList(
    val items: List<ContactDraftListItem>
)
