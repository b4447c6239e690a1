package app.binding

/**
 * Hands the company contact action creators the repository they fetch contact pages through.
 */
class ApiClientProvider(val repository: Any)
