package app.telvavia.detect

/**
 * Which detector a capture goes through: the manual one (the picture is kept as taken) or the
 * automatic one, looking for one card or for several.
 */
enum class DetectorMode {
    Manual,
    Auto,
    MultiAuto,
}
