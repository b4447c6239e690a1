package app.work;

/**
 * A request for work that runs once; WorkContinuation.then() chains it after its continuation.
 */
public class OneTimeWorkRequest extends BaseWorkRequest {
}
