package sns.urlinput

/**
 * All five fields are non-null Strings, and nothing here checks their URL format.
 */
data class SnsUrlInputItems(val eightUrl: String,
                            val chatworkUrl: String,
                            val facebookUrl: String,
                            val twitterUrl: String,
                            val linkedinUrl: String)
