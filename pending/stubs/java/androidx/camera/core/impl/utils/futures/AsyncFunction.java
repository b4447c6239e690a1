// Stand-in for CameraX's AsyncFunction (androidx.camera.core.impl.utils.futures.AsyncFunction; camera-core
// is not served, see stubs/java/androidx/camera/): turns an input into a future of the output, the step
// a chained camera future runs when the one before it completes.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
