package app.ralmetor

/**
 * How long a written file is kept: APPLICATION files live in the app's cache directory.
 */
enum class FileLifeScope {
    APPLICATION,
}
