package app.callbacks5

/** Joins a user's name and the subtitle shown after it (for example " (Sales)"). */
object UserNameFormatter {
    fun formatUserName(name: String, subtitle: String?): String = name + subtitle.orEmpty()
}
