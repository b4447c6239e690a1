package com.welrerio.domain.entity

import java.io.Serializable

/**
 * タグの所有者。OwnPersonTelvaViaTag と同じく Serializable。
 */
class OwnPersonTelvaViaTagOwner(
    val id: String,
    val name: String
) : Serializable
