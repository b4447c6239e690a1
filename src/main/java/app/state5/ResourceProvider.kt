/*
 * Keeps Resources as a property; dataSourceMapper is not stored.
 */
package app.state5

import android.content.res.Resources
import app.company.detail2.DataSourceMapper

class ResourceProvider(
    val resources: Resources,
    dataSourceMapper: DataSourceMapper
)
