/*
 * One page of follow-list items, with a flag saying whether another page follows.
 */
package com.welrerio.domain.entity

data class UserForFollowList(val hasNext: Boolean, val items: List<UserForFollowItem>)
