package registry

/** Holds the service instance an EventHub is built around. */
class ServiceHolder(val instance: Any?)
