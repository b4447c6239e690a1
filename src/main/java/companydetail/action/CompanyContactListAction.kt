package companydetail.action

// The information tab's list actions travel as the payload action its store reduces.
typealias CompanyContactListAction = DialogAction
