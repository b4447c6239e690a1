/*
 * Makes contact.AttendanceStatus usable as s50.AttendanceStatus; both names denote one type.
 */
package s50

typealias AttendanceStatus = contact.AttendanceStatus
