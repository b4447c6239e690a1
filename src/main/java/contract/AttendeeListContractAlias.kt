package contract

// The contact list item contract under the name the daily contact list items import.
typealias AttendeeListContract = contact.contract.AttendeeListContract
