package core

/**
 * Marks a class as an HTTP exchange receiver of the app's own networking; it has no members.
 */
interface Marker
