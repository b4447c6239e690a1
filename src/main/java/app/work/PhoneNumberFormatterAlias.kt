package app.work

// phonenumber.PhoneNumberFormatter under the package the incoming-call card imports.
typealias PhoneNumberFormatter = phonenumber.PhoneNumberFormatter
