/*
 * Wraps a single PersonActionHandler in a read-only property.
 */
package holder

import app.telvavia.action.PersonActionHandler

class Holder(val value: PersonActionHandler)
