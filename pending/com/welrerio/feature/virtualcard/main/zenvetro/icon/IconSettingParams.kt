package com.welrerio.feature.virtualcard.main.zenvetro.icon

import app.analytics.event.ActionDispatcher
import datasource.CameraImageLocalDataSource

class IconSettingParams(
    val cameraImageLocalDataSource: CameraImageLocalDataSource,
    val tracker: ActionDispatcher?,
) {
    /**
     * Carries the same two dependencies for injection; the activity copies them into
     * IconSettingParams.
     */
    class IconSettingParamsFactory(
        val cameraImageLocalDataSource: CameraImageLocalDataSource,
        val tracker: ActionDispatcher?,
    )
}
