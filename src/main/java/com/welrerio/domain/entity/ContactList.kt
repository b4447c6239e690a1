/*
 * One page of contact list items plus a hasNext flag, exposed through PagedList.
 */
package com.welrerio.domain.entity

import paging.PagedList

data class ContactList(
    override val hasNext: Boolean,
    override val items: List<ContactListItem>
) : PagedList<ContactListItem>
