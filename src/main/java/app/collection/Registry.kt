package app.collection

import java.util.concurrent.CopyOnWriteArrayList

// The registered loggers of app.log.Loggers: a list that is read while others add to it.
typealias Registry<T> = CopyOnWriteArrayList<T>
