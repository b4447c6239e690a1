package app.rx.operators;

import reactive.AccountSettingSubcomponent;

/**
 * Base for operators that wrap one upstream source and subscribe to it with their own observer.
 */
public abstract class SourceOperator<T, R> extends AccountSettingSubcomponent<R> {
    public final AccountSettingSubcomponent source;

    public SourceOperator(AccountSettingSubcomponent source) {
        this.source = source;
    }
}
