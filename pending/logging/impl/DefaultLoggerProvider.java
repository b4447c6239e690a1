/*
 * Provider that pairs the name-ignoring factory with a context adapter and reports a fixed version
 * string. Each accessor returns the same instance, built when the provider is constructed.
 */
package logging.impl;

import common.VariantAdapter;

import java.util.concurrent.ConcurrentHashMap;

public final class DefaultLoggerProvider implements ni0.b_2 {
    public final DefaultLoggerFactory loggerFactory = new DefaultLoggerFactory();
    public final VariantAdapter mdcAdapter;

    public DefaultLoggerProvider() {
        new ConcurrentHashMap<>();
        mdcAdapter = new VariantAdapter(11);
    }

    @Override
    public final ki0.a_2 b() {
        return this.loggerFactory;
    }

    @Override
    public final ni0.a_2 a() {
        return this.mdcAdapter;
    }

    @Override
    public final String c() {
        return "2.0.99";
    }
}
