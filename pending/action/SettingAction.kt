package action

/** The settings screen's action kicker, injected into SettingActivity; the screen calls none of its members yet. */
class SettingAction
