/*
 * Holds a telva via id together with the non-null time it was last updated.
 */
package app.persondetail.ui

import java.util.Date

data class PersonDetailCareerTelvaViaDto(
  val telvaViaId: String,
  val lastUpdateTime: Date,
)
