package analytics

// The company information item a long tap copied, under the name the company detail's copy
// handlers import: the clipboard item type the copy events send.
typealias CompanyInfoItemType = app.analytics.event.ClipboardItemType
