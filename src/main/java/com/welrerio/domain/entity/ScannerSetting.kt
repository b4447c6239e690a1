/*
 * Holds two independent on/off flags, one per scanner model, for linking that scanner.
 */
package com.welrerio.domain.entity

data class ScannerSetting(
    val scanSnapIx100LinkEnabled: Boolean,
    val scanSnapIx500WelrerioEditionLinkEnabled: Boolean
)
