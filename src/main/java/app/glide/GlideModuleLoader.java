/*
 * Loads a module by class name through reflection and returns it as a LegacyGlideModule. An
 * unknown class gives IllegalArgumentException. A failing no-argument constructor, or an object of
 * the wrong type, gives RuntimeException with a message naming the class or object.
 */
package app.glide;

import androidx.datastore.preferences.protobuf.StringConcat;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

    public static LegacyGlideModule instantiateModule(String str) {
        Class<?> cls;
        try {
            cls = Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            // The class needs an accessible no-argument constructor. A constructor that throws
            // surfaces as InvocationTargetException.
            module = cls.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwModuleError(cls, e);
            // throwModuleError always throws, so this line is never reached; it only ends the
            // branch for the definite assignment of module.
            throw null;
        } catch (IllegalAccessException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwModuleError(cls, e);
            throw null;
        }
        if (!(module instanceof LegacyGlideModule)) {
            throw new RuntimeException(StringConcat.concat(module, "Expected instanceof GlideModule, but found: "));
        }
        return (LegacyGlideModule) module;
    }

    public static void throwModuleError(Class<?> cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException(StringConcat.concat(cls, "Unable to instantiate GlideModule implementation for "), reflectiveOperationException);
    }
}
