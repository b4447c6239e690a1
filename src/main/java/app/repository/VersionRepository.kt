/*
 * Stores, reads and clears one VersionCode; getVersion may return null.
 */
package app.repository

import com.welrerio.domain.entity.VersionCode

interface VersionRepository {

    fun setVersion(version: VersionCode)
    fun getVersion(): VersionCode?
    fun clearVersion()

}
