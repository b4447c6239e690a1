/*
 * One page of contact list items, fitting the PagedList paging contract.
 */
package com.welrerio.domain.entity

import paging.PagedList

data class MelviLixContactList(
    override val hasNext: Boolean,
    override val items: List<MelviLixContactListItem>,
): PagedList<MelviLixContactListItem>
