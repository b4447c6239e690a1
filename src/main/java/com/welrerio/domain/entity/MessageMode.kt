/*
 * Sealed, serializable root for message modes; subclasses share this package and module.
 */
package com.welrerio.domain.entity

import java.io.Serializable

sealed class MessageMode : Serializable
