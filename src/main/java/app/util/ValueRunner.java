/*
 * Contract for running a supplier-style callback and returning a value of its type.
 */
package app.util;

public interface ValueRunner {

    public interface ValueSupplier<T> {
        T supply();
    }

    <T> T runWith(ValueSupplier<T> valueSupplier);
}
