/*
 * Holds a reply token string; unlike the other tokens, it keeps the default data-class toString.
 */
package com.welrerio.domain.entity.virtualcard

import java.io.Serializable

data class ReplyEcardInWelrerioToken(
    val value: String
) : Serializable
