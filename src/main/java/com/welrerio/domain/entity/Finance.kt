/*
 * Serializable holder for one optional HTML analysis report string.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class Finance(
    val analysisHtmlReport: String?
) : Serializable
