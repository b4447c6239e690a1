/*
 * Contract for work that can be cancelled or have its delay set.
 */
package app.callbacks3;

public interface Cancellable {
    void cancel();

    void setDelay(long delay);
}
