package app.contact.view

/**
 * List content helper handed to [ThreadListViewPropertyMapper] by the contact detail injector (built there with no
 * arguments); the mapper takes it but reads nothing from it.
 */
class ListContent
