package dispatcherholder

/** Holds the native dispatcher (the flux event bus) an EventHub forwards from. */
class NativeDispatcherInstanceHolder(val instance: Any?)
