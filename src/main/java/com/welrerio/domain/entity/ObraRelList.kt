/*
 * A page of ObraRel items, where hasNext tells whether more pages follow.
 */
package com.welrerio.domain.entity

data class ObraRelList(
        val items: List<ObraRel>,
        val hasNext: Boolean
)
