package endpoint

// The API URL builder under the name the card image URL builder takes.
typealias ApiUrlResolver = app.api.ApiUrlBuilder
