package network

/** The flux framework's event bus (event.ApiClient) under the name these injectors import. */
typealias ApiClient = event.ApiClient
