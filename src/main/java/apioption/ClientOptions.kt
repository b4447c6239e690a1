package apioption

import kotlinx.serialization.json.Json

/**
 * Options of the Ktor API client: how it reads JSON bodies.
 */
class ClientOptions(val json: Json)
