package app.promotion2

/** The features an in-app promotion can advertise. */
enum class InAppPromotionType {
    TELVAVIA_SEARCH,
    COMPANY_SEARCH,
    USER_FOLLOW,
    INCOMING_CALL_ID_IDENTIFY,
    COMPANY_V2_SEARCH,
    COMPANY_FOLLOW,
    TELVAVIA_SCAN_BY_SMARTPHONE,
}
