package workimpl;

/**
 * The work request WorkManager.findWorkRequest() answers for a unique work name.
 */
public class WorkRequest {
}
