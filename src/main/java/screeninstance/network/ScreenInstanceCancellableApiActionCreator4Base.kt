/*
 * Four-type-parameter base that adds nothing beyond the cancellable launcher.
 */
package screeninstance.network

internal abstract class ScreenInstanceCancellableApiActionCreator4Base<T1, T2, T3, T4> : ScreenInstanceCancellableApiActionCreator()
