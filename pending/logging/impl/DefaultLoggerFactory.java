/*
 * Ignores the requested name and always returns the shared fallback logger.
 */
package logging.impl;

import ki0.a_2;
import ki0.b_2;

public final class DefaultLoggerFactory implements a_2 {
    @Override // ki0.a_2
    public final b_2 a(String str) {
        return FallbackLogger.INSTANCE;
    }
}
