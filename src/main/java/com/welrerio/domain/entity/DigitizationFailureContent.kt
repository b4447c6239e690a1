/*
 * Content of a digitization-failure notification that names the affected TelvaVia by its id.
 */
package com.welrerio.domain.entity

class DigitizationFailureContent(
    val telvaViaId: String
) : NotificationContents()
