package app.auth

/** The language names are shown in: the languages the API localizes its answers in. */
typealias DisplayLanguage = com.welrerio.domain.constant.LocalizableLanguage
