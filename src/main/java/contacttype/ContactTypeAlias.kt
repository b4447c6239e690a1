package contacttype

// The contact kind with its icon and label under the name the draft list items import.
typealias ContactType = com.welrerio.domain.constant.ContactType
