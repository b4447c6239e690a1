/*
 * News tag whose body is either shown as text or hidden.
 */
package app.ui.model

sealed interface NewsTag {
  @JvmInline
  value class Shown(val body: String) : NewsTag

  object HiddenBody : NewsTag
}
