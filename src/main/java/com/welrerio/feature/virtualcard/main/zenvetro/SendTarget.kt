/*
 * Either a colleague, identified by user id, or some other target.
 */
package com.welrerio.feature.virtualcard.main.zenvetro

import com.welrerio.domain.entity.UserId

sealed class SendTarget {

    data class Colleague(
        val userId: UserId
    ) : SendTarget()

    object OtherTarget : SendTarget()
}
