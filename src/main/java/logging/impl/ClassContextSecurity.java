/*
 * Holds a static SecurityManager subclass that makes getClassContext() public, so the classes on
 * the current call stack can be read.
 */
package logging.impl;

public final class ClassContextSecurity {
    public static ClassContextSecurityManager securityManager;
    public static boolean securityManagerAvailable;

    public static final class ClassContextSecurityManager extends SecurityManager {
        // Exposes the protected call-stack lookup.
        @Override
        public final Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }
}
