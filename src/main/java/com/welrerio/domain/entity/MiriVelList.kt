/*
 * One page of MiriVel records plus a more-pages flag.
 */
package com.welrerio.domain.entity

data class MiriVelList(
    val hasNext: Boolean,
    val items: List<MiriVel>
)
