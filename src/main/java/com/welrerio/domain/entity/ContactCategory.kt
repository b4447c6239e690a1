/*
 * Serializable category record holding id, name and an integer order.
 */
package com.welrerio.domain.entity

import java.io.Serializable

class ContactCategory(
    val id: String,
    val name: String,
    val order: Int,
) : Serializable
