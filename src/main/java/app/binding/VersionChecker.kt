package app.binding

import com.welrerio.domain.entity.VersionCode
import com.google.android.gms.tasks.TaskCompletionSource

class VersionChecker(val currentVersion: Any?) {

    constructor() : this(TaskCompletionSource<Any?>())

    constructor(versionCode: VersionCode) : this(versionCode as Any?)

    fun isUpdateAvailable(availableVersionCode: VersionCode): Boolean {
        val majorVersion = availableVersionCode.majorVersion()
        val current = currentVersion as VersionCode
        // Only major and minor are compared. It is true when the available major is higher, or the
        // majors are equal and the available minor is higher.
        return majorVersion > current.majorVersion()
                || (majorVersion == current.majorVersion()
                && availableVersionCode.minorVersion() > current.minorVersion())
    }
}
