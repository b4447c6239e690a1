/*
 * Hands out one DelegatingLogger per name, creating it on the first request and reusing it
 * afterwards. Every logger it creates shares the factory's single event queue.
 */
package logging.impl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import ki0.a_2;
import ki0.b_2;

public final class CachingLoggerFactory implements a_2 {
    public volatile boolean asyncEnabled = false;
    public final ConcurrentHashMap loggers = new ConcurrentHashMap();
    public final LinkedBlockingQueue<li0.c_2> eventQueue = new LinkedBlockingQueue<>();

    @Override // ki0.a_2
    public final synchronized b_2 a(String str) {
        DelegatingLogger delegatingLogger;
        String key = str;
        delegatingLogger = (DelegatingLogger) this.loggers.get(key);
        if (delegatingLogger == null) {
            delegatingLogger = new DelegatingLogger(str, this.eventQueue, this.asyncEnabled);
            this.loggers.put(key, delegatingLogger);
        }
        return delegatingLogger;
    }
}
