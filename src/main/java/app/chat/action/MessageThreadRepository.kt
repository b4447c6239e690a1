/*
 * Pairs a DraftApi and a ContactApi as public properties, with no behavior.
 */
package app.chat.action

import app.network.api.ContactApi
import app.network.api.DraftApi

class MessageThreadRepository(val first: DraftApi, val second: ContactApi)
