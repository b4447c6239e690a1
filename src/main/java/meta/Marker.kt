package meta

/** Marks the app's image loading API types and members; it carries no values. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Marker
