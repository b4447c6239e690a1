package contactitem

// The contact and company ids under the names the contact lists take them by.
typealias ContactId2 = com.welrerio.domain.entity.ContactId
typealias CompanyId2 = com.welrerio.domain.entity.CompanyId
