/*
 * A data class for a paged list of MelviLixContactListItem entries, implementing PagedList through
 * hasNext and items.
 */
package com.welrerio.domain.entity

import paging.PagedList

data class FollowingCompanyContactList(
        override val hasNext: Boolean,
        override val items: List<MelviLixContactListItem>
) : PagedList<MelviLixContactListItem>
