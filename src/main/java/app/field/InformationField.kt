package app.field

/**
 * A company information row whose text the user can copy or report, as the rows name it.
 */
enum class InformationField {
    AVERAGE_AGE,
    AVERAGE_EMPLOYEE_INCOME,
    HAS_SANATORIUM,
    SECURITY_CODE,
}
