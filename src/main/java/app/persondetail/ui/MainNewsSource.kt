/*
 * Pairs a personnel change source type with a date that may be null.
 */
package app.persondetail.ui

import com.welrerio.domain.constant.PersonnelChangeSourceType
import java.util.Date

data class MainNewsSource(
  val newsSourceType: PersonnelChangeSourceType,
  val date: Date?,
)
