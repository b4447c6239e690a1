/*
 * Holds the absolute filesystem path of a captured card file.
 */
package com.welrerio.domain.entity.virtualcard

data class VirtualCardCapturedFile(
    val absolutePath: String
)
