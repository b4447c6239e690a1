/*
 * Models the state of a queued operation as a small closed set: shared Success and InProgress
 * instances and a Failure that carries its cause. toString gives readable labels, and a failure
 * shows its cause's message.
 */
package app.work;

public interface Operation {

    public static final State.Success SUCCESS = new State.Success();
    public static final State.InProgress IN_PROGRESS = new State.InProgress();

    public static abstract class State {

        public static final class Failure extends State {

            public final Throwable throwable;

            public Failure(Throwable throwable) {
                this.throwable = throwable;
            }

            @Override
            public final String toString() {
                // A throwable without a message prints as FAILURE (null).
                return "FAILURE (" + this.throwable.getMessage() + ")";
            }
        }

        public static final class InProgress extends State {
            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends State {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }
    }
}
