package workimpl;

import androidx.work.OneTimeWorkRequest;

import app.work.WorkContinuation;
import app.work.WorkManager;

import java.util.List;

/**
 * The continuation WorkContinuation.then() builds: the given requests to run after its parents, in
 * the named chain of the work manager that made the parents.
 */
public class WorkContinuationImpl extends WorkContinuation {
    public final WorkManager workManagerImpl;
    public final String name;
    public final List<OneTimeWorkRequest> work;
    public final List<WorkContinuationImpl> parents;

    public WorkContinuationImpl(WorkManager workManagerImpl, String name, List<OneTimeWorkRequest> work, List<WorkContinuationImpl> parents) {
        this.workManagerImpl = workManagerImpl;
        this.name = name;
        this.work = work;
        this.parents = parents;
    }
}
