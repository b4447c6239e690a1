package app.network.transport

import api.InformationApi
import app.location.LocaleSetting

/**
 * The service information API and the locale setting that picks the language it answers in.
 */
class InformationUseCase(
    val informationApi: InformationApi,
    val localeSetting: LocaleSetting,
)
