package contactfilter

// The contact filter's parts under the names the contact filter's screens import.
typealias AttendanceStatus = contact.AttendanceStatus
typealias ContactMethod = contact.ContactMethod
