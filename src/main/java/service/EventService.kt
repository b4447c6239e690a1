package service

/** The service an EventHub serves; the hub reads it from its ServiceHolder. */
interface EventService
