package com.welrerio.feature.synchronize.common

/** The sync coordinator under the name the sync workers and its step functions use. */
typealias SyncUseCase = SyncCoordinator
