/*
 * Holds a single Dispatcher reference as a read-only property.
 */
package app.message2

import app.flux.Dispatcher

class SendDispatcherHolder(val dispatcher: Dispatcher)
