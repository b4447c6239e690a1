package contactitem

// The contact and company ids under the names the contact lists take them by.
typealias CompanyId2 = com.welrerio.domain.entity.CompanyId
