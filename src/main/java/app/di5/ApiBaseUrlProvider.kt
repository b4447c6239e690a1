package app.di5

import app.api.BaseUrlProvider

class ApiBaseUrlProvider : BaseUrlProvider {
    /**
     * AuthHeaderInterceptor checks this same prefix before adding headers. The system property
     * welrerio.api.baseUrl points the app at another server (the backend stand-in on this machine).
     */
    override val name: String
        get() = System.getProperty("welrerio.api.baseUrl", "https://api.example/v34/")
}
