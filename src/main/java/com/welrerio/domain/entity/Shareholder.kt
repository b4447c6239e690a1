/*
 * One shareholder entry; name, share count and ratio may each be absent.
 */
package com.welrerio.domain.entity

data class Shareholder(
    val name: String?,
    val numberOfShare: Int?,
    val shareRatio: Float?
)
