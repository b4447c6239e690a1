/*
 * Abstract entry point for scheduling work: enqueueing requests, starting named continuations,
 * looking up a request by string, and observing work info by id or tag as LiveData.
 */
package app.work;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.work.WorkRequest;

import workimpl.WorkContinuationImpl;

import java.util.List;
import java.util.UUID;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkManager {
    public abstract WorkContinuationImpl createContinuation(String str, List list);

    public abstract workimpl.WorkRequest findWorkRequest(String str);

    public abstract LiveData getWorkInfoByIdLiveData(UUID uuid);

    public abstract LiveData getWorkInfosByTagLiveData(String str);

    public abstract Operation enqueue(List<? extends WorkRequest> list);
}
