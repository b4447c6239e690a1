package app.contact

/**
 * The screen that opened contact detail or edit; carried as the "key.screen.type" extra.
 */
enum class ContactEditCallerScreenName {
    PersonContactList,
    ContactListTab,
    PersonInfo,
    CompanyInfo,
    GoingObvaTec,
    ComingObvaTec,
    OnlineMeetingActionButton,
    NotificationList,
    PushNotification,
    Permalink,
}
