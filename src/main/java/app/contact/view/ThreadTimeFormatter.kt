package app.contact.view

/**
 * Formatter for a thread's message times, handed to [ThreadListViewPropertyMapper] by the contact detail injector
 * (built there with no arguments); the mapper takes it but reads nothing from it.
 */
class ThreadTimeFormatter
