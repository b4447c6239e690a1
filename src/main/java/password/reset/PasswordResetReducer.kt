package password.reset

/**
 * The new-password screen's reducer, handed to its store.
 */
class PasswordResetReducer
