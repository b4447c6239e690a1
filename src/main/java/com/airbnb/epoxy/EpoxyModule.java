package com.airbnb.epoxy;

/**
 * Epoxy module of the application graph. AppInjectingApplication builds one with its kind and hands
 * it to AppComponent.
 */
public final class EpoxyModule {
    public final int kind;

    public EpoxyModule(int kind) {
        this.kind = kind;
    }
}
