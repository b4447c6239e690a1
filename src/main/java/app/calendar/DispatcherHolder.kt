/*
 * Keeps a single Dispatcher reference in an immutable holder.
 */
package app.calendar

import screeninstance.Dispatcher

class DispatcherHolder(val dispatcher: Dispatcher)
