package app.collection

/** A list load that ended without its list: the error the list's error view stands for. */
class LoaderEvent(val error: Throwable)
