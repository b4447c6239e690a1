package com.welrerio.domain.entity

import com.welrerio.domain.constant.TagShareType
import java.io.Serializable

/**
 * Serializable because OwnPersonTelvaVia is Serializable and holds a list of these.
 */
class OwnPersonTelvaViaTag(
    val id: String,
    val name: String,
    val owner: OwnPersonTelvaViaTagOwner,
    val shareType: TagShareType,
    val parentId: String?,
    val hasChildren: Boolean
) : Serializable {

}
