package meta

/** Marks the app's image loading API types; it carries no values. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Marker
