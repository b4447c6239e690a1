package smartentrystate

// Smart entry's state is the registration state; this name is the same class.
typealias DradeNorState = registrationstate.RegistrationState
