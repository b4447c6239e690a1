/*
 * A WorkContinuation that exposes the Dispatcher it was built with.
 */
package app.contacts.ui

import app.work.WorkContinuation
import dispatch.Dispatcher

internal class ContactListDelegate(val delegate: Dispatcher) : WorkContinuation()
