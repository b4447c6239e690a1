package app.analytics.event

/** Where a company's finance and performance figures come from (none when the company has none). */
enum class FinanceSourceKind { SECURITIES_REPORT, OFFICIAL_BULLETIN, NONE }

/** What the user did with a section of the company information screen; the event sends its name. */
enum class SectionActionType

/** An action on a section of the company information screen, with the section as its parent section. */
class DetailSubcomponent(section: CompanySection, actionType: SectionActionType) : TrackingEvent by ParameterizedEvent(
    "[app] ${actionType.name} Section on Finance and Performance Information",
    mapOf("ParentSection" to section.label),
)
