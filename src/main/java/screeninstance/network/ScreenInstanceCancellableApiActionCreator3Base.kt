package screeninstance.network

/**
 * Adds three type parameters to the cancel-previous launching inherited from its parent.
 */
internal abstract class ScreenInstanceCancellableApiActionCreator3Base<T1, T2, T3> : ScreenInstanceCancellableApiActionCreator()
