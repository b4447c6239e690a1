/*
 * Holds the ApiClient that SignOutEventHandler publishes sign-out requests through.
 */
package app.di4

import event.ApiClient

class DispatcherHolder(
    val dispatcher: ApiClient
)
