package telvavia.registration

/** The registration store's state updater; the store takes it and calls nothing on it. */
class StateUpdater
