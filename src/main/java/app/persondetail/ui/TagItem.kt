/*
 * Holds a single tag name; as a plain class rather than a data class, two TagItems compare equal
 * only when they are the same instance.
 */
package app.persondetail.ui

class TagItem(
  val name: String,
)
