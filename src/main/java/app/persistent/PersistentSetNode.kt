package app.persistent

/**
 * One element's links in PersistentHashSet: the element before it and the one after it, or
 * EndOfChain at either end of the insertion order.
 */
class PersistentSetNode(val prev: Any?, val next: Any?) {
    /** A node with no neighbours: the only element of the set. */
    constructor() : this(EndOfChain, EndOfChain)
}

/** Stands for "no element" at either end of the chain of PersistentSetNode links. */
object EndOfChain
