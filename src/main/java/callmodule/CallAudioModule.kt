package callmodule

/** The call screen's audio module, as its injector (CallActivitySubcomponentImpl) is built with it; it holds no bindings of its own. */
class CallAudioModule
