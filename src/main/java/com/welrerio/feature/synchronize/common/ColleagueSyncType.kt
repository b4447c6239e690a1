package com.welrerio.feature.synchronize.common

/**
 * Why a colleague sync runs: the first sync after sign-in, or a later one. Workers carry it by
 * name in their input data.
 */
enum class ColleagueSyncType {
    INITIALIZE,
    SYNCHRONIZE;

    companion object {
        /** The type of that name, or null for a name no type has. */
        fun fromName(name: String): ColleagueSyncType? = entries.firstOrNull { it.name == name }

        fun fromValue(value: String): ColleagueSyncType? = fromName(value)
    }
}
