/*
 * Image URL that is either a visible string or absent.
 */
package app.ui.model

sealed interface ImageUrl {
  data class Visible(val url: String) : ImageUrl

  object AbsentImageUrl : ImageUrl
}
