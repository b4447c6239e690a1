package com.welrerio.domain.entity

import java.io.Serializable

/**
 * Wraps the raw id so it cannot be passed where a ContactId is expected. Serializable, since
 * screens hand it to each other in intent extras and fragment arguments.
 */
data class CompanyId(val value: String) : Serializable {
    /** The raw id, as the API paths and list ids built from it expect. */
    override fun toString(): String = value
}
