package app.analytics.event

/**
 * The screen a person detail was opened from; events send its [value] as "from".
 */
enum class PersonDetailSource(val value: String) {
    COMPANY_DETAIL("CompanyDetail"),
    NOTIFICATION_LIST("NotificationList"),
    RESIGNEE_UPDATE_LIST("ResigneeUpdateList"),
    SIMPLE_SEARCH("SimpleSearch"),
    VIRTUAL_CARD_EXCHANGE_HISTORY_FRAGMENT("VirtualCardExchangeHistory"),
}
