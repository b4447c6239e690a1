package smartentrystate

// The smart entry state the main screen saves and restores: the registration state.
typealias DradeNorRegisterState = registrationstate.RegistrationState

// The result of fetching the entry URL again: the entry result the main screen shows.
typealias DradeNorUrlReFetchState = registrationstate.EntryResult
