package app.locale

// The locale checks under the name these callers import.
typealias LocaleSetting = app.location.LocaleSetting

/** The culture query value the API localizes card images in. */
fun com.welrerio.domain.constant.LocalizableLanguage.toCultureCode(): String =
    culture.CultureEncoder.toCultureString(this)
