package app.binding

import com.welrerio.domain.entity.VersionCode
import com.google.android.gms.tasks.TaskCompletionSource

class VersionChecker(val currentVersion: Any?) {

    constructor() : this(TaskCompletionSource<Any?>())

    constructor(versionCode: VersionCode) : this(versionCode as Any?)

    fun isUpdateAvailable(availableVersionCode: VersionCode): Boolean {
        val majorVersion = availableVersionCode.majorVersion()
        val current = currentVersion as VersionCode
        // Only major and minor are compared. It is true when either part of the available version
        // is higher than the current one.
        return majorVersion > current.majorVersion()
                || availableVersionCode.minorVersion() > current.minorVersion()
    }
}
