package scoping;

/** Gives an injector's value when asked (the injectors' own name for a provider). */
public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
