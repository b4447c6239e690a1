package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * Company detail taps that callers send with the section index (0 header, 1 information tab,
 * 2 contacts section) they were made in.
 */
class UrlTapEvent(val sectionIndex: Int) : TrackingEvent {
    override val key get() = "[app] Tap URL on Company Detail"
    override val properties get() = mapOf("section" to sectionIndex.toString())
}

class ContactListTapEvent(val sectionIndex: Int) : TrackingEvent {
    override val key get() = "[app] Tap Contact List on Company Detail"
    override val properties get() = mapOf("section" to sectionIndex.toString())
}

class MessageTapEvent(val sectionIndex: Int) : TrackingEvent {
    override val key get() = "[app] Tap Message on Company Detail"
    override val properties get() = mapOf("section" to sectionIndex.toString())
}

class OrganizationSelectedEvent(val sectionIndex: Int) : TrackingEvent {
    override val key get() = "[app] Tap Company on Company Detail"
    override val properties get() = mapOf("section" to sectionIndex.toString())
}

/** A person tapped on the company detail of [organizationCode]. */
class PersonSelectedEvent(val organizationCode: WelrerioOrganizationCode) : TrackingEvent {
    override val key get() = "[app] Tap Person on Company Detail"
    override val properties get() = mapOf("organizationCode" to organizationCode.toString())
}

/** A news item tapped on the company detail; the tap also hands on the news URL. */
class NewsEvent(val newsSource: String) : TrackingEvent {
    override val key get() = "[app] Tap News on Company Detail"
    override val properties get() = mapOf("newsSource" to newsSource)
}
