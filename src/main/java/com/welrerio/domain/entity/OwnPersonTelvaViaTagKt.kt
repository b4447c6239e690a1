/*
 * Maps each tag entry to a Tag, one to one, keeping list order.
 */
@file:JvmName("OwnPersonTelvaViaTagKt")

package com.welrerio.domain.entity

fun List<OwnPersonTelvaViaTag>.toTags(): List<Tag> {
    return this.map {
        // A null parentId becomes an empty string here.
        Tag(
            id = it.id,
            name = it.name,
            owner = User.newInstance(it.owner.id, it.owner.name),
            shareType = it.shareType,
            parentId = it.parentId.orEmpty(),
            hasChildren = it.hasChildren
        )
    }
}
