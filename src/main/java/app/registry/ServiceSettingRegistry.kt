package app.registry

import data.local.ServiceSettingStore

/** Where the sync stores the fetched service setting. */
class ServiceSettingRegistry(
    val localDataSource: ServiceSettingStore,
)
