package app.analytics.event

/**
 * The number a call was placed to; events send its name.
 */
enum class CallNumberType {
    COMPANY_CELL,
    EXTENSION,
    MOBILE,
    PRIVATE_CELL,
    TEL,
    TEL1,
    WELRERIO_CALL,
}
