package app.repository

/**
 * The signed-in session as the API layer sees it. AuthHeaderInterceptor takes one but reads its values from the
 * stores it is given, so no member is called yet.
 */
interface SessionProvider
