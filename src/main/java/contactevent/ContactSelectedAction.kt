package contactevent

// The opened-contact action under the name the daily company contacts' view model imports.
typealias ContactSelectedAction = app.message.common.ContactSelectedAction
