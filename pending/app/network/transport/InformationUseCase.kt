package app.network.transport

import api.InformationApi
import datasource.SecondaryApi

/**
 * Holds both APIs. secondaryApi is optional and may be null.
 */
class InformationUseCase(
    val informationApi: InformationApi,
    val secondaryApi: SecondaryApi?,
)
