package app.persondetail.ui;

/**
 * Single-method callback that takes the ContactDetailHost. Implementations decide what to supply
 * to it.
 */
public interface FragmentComponentInjector {
    void accept(ContactDetailHost contactDetailHost);
}
