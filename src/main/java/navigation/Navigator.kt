package navigation

/** The settings screen's navigator, injected into SettingActivity; the screen calls none of its members yet. */
class Navigator
