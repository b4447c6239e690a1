package app.analytics.event

/**
 * The number a call from a user's detail was placed to; events send its name.
 */
enum class CallNumberType3 {
    COMPANY_CELL,
    EXTENSION,
    PRIVATE_CELL,
    TEL,
    WELRERIO_CALL,
}
