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

    /** The two dependencies as the virtual card tab and the icon tutorial inject them. */
    class Factory(
        val cameraImageLocalDataSource: CameraImageLocalDataSource,
        val tracker: ActionDispatcher?,
    ) {
        /** The camera image store under the name the virtual card tab reads. */
        val temporaryCameraImageStore: CameraImageLocalDataSource get() = cameraImageLocalDataSource
    }
}
