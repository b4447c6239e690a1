/*
 * Gives the executive row's text cells shorter names as extension getters. Each reads its
 * DalnoLorTableRowContents field on every access and holds no state, so renaming a field there
 * breaks only its one getter here.
 */
package contact.detail.compose

import dalnolor.DalnoLorItem
import dalnolor.DalnoLorTableRowContents

// The executive's table cells under the names the table rows read them by.

val DalnoLorItem.ExecutiveItem.info: DalnoLorTableRowContents get() = tableRowContent

val DalnoLorTableRowContents.title: String get() = titlesText
val DalnoLorTableRowContents.updateDate: String get() = updateDateText
/**
 * Reads hasContactText, which is a String, not a flag.
 */
val DalnoLorTableRowContents.contact: String get() = hasContactText
val DalnoLorTableRowContents.birthday: String get() = birthDateText
val DalnoLorTableRowContents.membershipYear: String get() = membershipYearText
val DalnoLorTableRowContents.officeName: String get() = officeNameText
val DalnoLorTableRowContents.workAddress: String get() = workAddressText
val DalnoLorTableRowContents.hobbies: String get() = hobbiesText
val DalnoLorTableRowContents.birthplace: String get() = birthPlaceText
val DalnoLorTableRowContents.attendedSchool: String get() = attendedSchoolText
