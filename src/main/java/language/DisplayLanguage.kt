package language

/** The language a list is ordered for: Japanese, Simplified Chinese, or English for any other locale. */
enum class DisplayLanguage {
    JA,
    ZH_HANS,
    EN,
}
