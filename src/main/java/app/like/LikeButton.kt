package app.like

/**
 * The address a 303 answer redirects to, handed on in place of a failure.
 */
class LikeButton(val url: String)
