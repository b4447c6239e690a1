package storage

/** The settings screen's storage helper, injected into SettingActivity; the screen calls none of its members yet. */
class StorageV9Helper
