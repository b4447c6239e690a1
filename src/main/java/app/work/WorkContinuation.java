/*
 * Chains one request after this continuation by building a WorkContinuationImpl that has the same
 * manager and name and has this one as its parent.
 */
package app.work;

import androidx.work.OneTimeWorkRequest;

import workimpl.WorkContinuationImpl;

import java.util.Collections;
import java.util.List;

public abstract class WorkContinuation {
    public WorkContinuationImpl then(OneTimeWorkRequest workRequest) {
        List<OneTimeWorkRequest> requests = Collections.singletonList(workRequest);
        // Assumes this is a WorkContinuationImpl; any other subclass fails with
        // ClassCastException.
        WorkContinuationImpl workContinuationImpl = (WorkContinuationImpl) this;
        return !requests.isEmpty() ? new WorkContinuationImpl(workContinuationImpl.workManagerImpl, workContinuationImpl.name, requests, Collections.singletonList(workContinuationImpl)) : workContinuationImpl;
    }
}
