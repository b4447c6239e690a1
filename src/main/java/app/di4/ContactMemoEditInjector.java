/*
 * Injects ContactMemoEditActivity with a dispatching injector and a new ContactMemoPresenter. The
 * presenter gets the activity captured at construction, the memo text, the contact use case, an
 * event logger and an error handler. The memo text comes from a DoubleCheck-cached provider that
 * reads the captured activity's memo on first use. Repeated inject calls on one injector therefore
 * reuse that first string, even if the memo has changed since.
 */
package app.di4;

import com.welrerio.feature.contactdetail.ContactMemoEditActivity;
import dagger.android.AndroidInjector;
import app.handlers.ContactMemoPresenter;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ContactMemoEditInjector implements AndroidInjector {
    public final AppComponent component;
    public final ContactMemoEditActivity activity;
    public final ContactMemoEditActivity.Module module;
    public final Provider<String> memoText;

    public ContactMemoEditInjector(AppComponent component2, ContactMemoEditActivity.Module module2, ContactMemoEditActivity contactMemoEditActivity) {
        this.component = component2;
        this.activity = contactMemoEditActivity;
        this.module = module2;
        // Passing this lets the provider reach the activity field. The provider reads it only when
        // get is first called, after the constructor has finished.
        this.memoText = DoubleCheck.provider(new MemoTextProvider(this));
    }

    @Override
    public final void inject(Object object) {
        ContactMemoEditActivity target = (ContactMemoEditActivity) object;
        target.androidInjector = this.component.createDispatchingInjector();
        target.presenter = new ContactMemoPresenter(this.activity, this.memoText.get(), this.component.contactUseCaseProvider.get(), AppComponent.createEventLogger(this.component), AppComponent.createErrorHandler(this.component));
    }

    // Reads the memo from the activity this injector was created for, not from the injected target.
    public static final class MemoTextProvider<T> implements Provider<T> {
        public final ContactMemoEditInjector injector;

        public MemoTextProvider(ContactMemoEditInjector injector2) {
            this.injector = injector2;
        }

        @Override
        public final T get() {
            return (T) this.injector.activity.memo.getValue();
        }
    }
}
