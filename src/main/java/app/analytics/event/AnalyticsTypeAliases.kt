package app.analytics.event

/** The user profile under the name the account fetch uses. */
typealias MixpanelUserProfile = UserProfile

/** The people record under the name the people event uses. */
typealias PeopleInfo = People

/** The profile event under the name the notification token use case sends. */
typealias PeopleProfileEvent = UserProfileEvent
