package career

// A notification row's read-state background stands in app.career.CareerMapper; this name is the
// same object.
typealias CareerMapper = app.career.CareerMapper
