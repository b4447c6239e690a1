package app.work;

/**
 * The base of the requests WorkManager.enqueue() takes.
 */
public abstract class BaseWorkRequest {
}
