package analytics

/** The screen an analytics event happened on, as its events name it. */
enum class AnalyticsScreenType(val value: String) {
    CreateReport("Create Report"),
}

/** The part of a screen an analytics event happened in, as its events name it. */
enum class AnalyticsObjectType(val value: String) {
    MeishiSelect("Biz Card Selection"),
}
