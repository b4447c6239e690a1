package app.setting.account

/**
 * Which of the user's two images a photo is for: the icon or the profile background. The crop
 * screen sizes its box by the ordinal (ICON 400x400, BACKGROUND 640x400).
 */
enum class UserImageType {
    ICON,
    BACKGROUND,
}
