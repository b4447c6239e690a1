/*
 * Provider that pairs a caching, per-name logger factory with a thread-local context adapter. Both
 * are built once with the provider and returned on every call.
 */
package logging.impl;

import java.util.concurrent.ConcurrentHashMap;

public final class UnversionedLoggerProvider implements ni0.b_2 {
    public final CachingLoggerFactory loggerFactory = new CachingLoggerFactory();
    public final MdcAdapter mdcAdapter;

    public UnversionedLoggerProvider() {
        new ConcurrentHashMap<>();
        mdcAdapter = new MdcAdapter();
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
        // No version is reported: c() always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
