/*
 * Serializable setting that holds only the display name of an opportunity.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class OpportunitySetting(val displayName: String) : Serializable
