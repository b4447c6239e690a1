/*
 * Records whether the user's own virtual card has been shared.
 */
package com.welrerio.domain.entity.virtualcard

data class MyVirtualCardActionRecord(
    val hasShared: Boolean
)
