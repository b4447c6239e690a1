package email

/** The email input holder (email.EmailHolder) under the name the launcher's injector uses. */
typealias TempEmailHolder = EmailHolder
