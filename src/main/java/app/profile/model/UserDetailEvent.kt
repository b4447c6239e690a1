/*
 * Closed set of user detail events; only LoadedEvent carries data, and the other five are
 * singletons.
 */
package app.profile.model

sealed interface UserDetailEvent {
    object ReloadEvent : UserDetailEvent
    object BackEvent2 : UserDetailEvent
    object ShareEvent : UserDetailEvent
    object DismissEvent : UserDetailEvent
    class LoadedEvent(val basicInformation: UserBasicInformationViewProperty) : UserDetailEvent
    object ErrorEvent : UserDetailEvent
}
