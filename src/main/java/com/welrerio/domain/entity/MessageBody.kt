/*
 * Sealed, serializable base for message bodies, each with an optional thread id.
 */
package com.welrerio.domain.entity

import java.io.Serializable

sealed class MessageBody(val threadId: String?) : Serializable
