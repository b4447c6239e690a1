/*
 * Exposes app.contactfilter.AttendedContactFilter in this package under the same name.
 */
package contactfilter

typealias AttendedContactFilter = app.contactfilter.AttendedContactFilter
