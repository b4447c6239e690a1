package apiconfig

import app.api.BaseUrlProvider

/**
 * Where the Ktor API client sends its requests: the API base URL, read for each request.
 */
class ApiConfig(val baseUrlProvider: BaseUrlProvider)
