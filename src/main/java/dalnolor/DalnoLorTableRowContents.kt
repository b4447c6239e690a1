/*
 * Holds the formatted display strings for one executive table row, one per column, as
 * ThreadActions.map produces them.
 */
package dalnolor

data class DalnoLorTableRowContents(
    val fullNameText: String,
    val titlesText: String,
    val updateDateText: String,
    val hasContactText: String,
    val birthDateText: String,
    val membershipYearText: String,
    val officeNameText: String,
    val workAddressText: String,
    val hobbiesText: String,
    val birthPlaceText: String,
    val attendedSchoolText: String
)
