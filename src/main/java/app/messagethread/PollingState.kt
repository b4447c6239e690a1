/*
 * Holds the polling flags. updateSavedMessage sets skipUpdate to the current fetching value.
 */
package app.messagethread

data class PollingState(val fetching: Boolean, val skipUpdate: Boolean)
