package companycontact

// The company contacts' store (the contact selected in the list) under the name its factory
// imports.
typealias CompanyContactStore = app.companydetail4.ContactStore
