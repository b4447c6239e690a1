package app.di5

import app.api.BaseUrlProvider

class ApiBaseUrlProvider : BaseUrlProvider {
    /**
     * AuthHeaderInterceptor checks this same prefix before adding headers.
     */
    override val name: String
        get() = "https://api.example/v34/"
}
