package contactdetail

// The listener of the contact body row (owner, attendees, companies, attachments), under the name
// the contact list controller takes it by.
typealias ContactBodyItemClickListener = ContactDetailListener
