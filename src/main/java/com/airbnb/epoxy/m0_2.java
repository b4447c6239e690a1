package com.airbnb.epoxy;

/**
 * Epoxy module of the application graph. AppInjectingApplication builds one with its kind and hands
 * it to AppComponent.
 */
public final class m0_2 {
    public final int kind;

    public m0_2(int kind) {
        this.kind = kind;
    }
}
