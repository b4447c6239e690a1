package attendee.model

// The viewed-company fetch state store of the attendee picker, under the name its injector gives it.
typealias ViewedCompanyItemListStore = app.attendee.model.AttendeeSelectionStore
