package app.analytics.event

/**
 * The item of a person's detail that a tap acted on; events send its name.
 */
enum class PersonItemType {
    ADDRESS,
    COMPANY,
    DEPARTMENT_TITLE,
    EMAIL,
    MOBILE,
    NAME,
    TEL1,
}
