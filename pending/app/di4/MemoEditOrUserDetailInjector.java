/*
 * Injects the CapturedFenteLorActivity or UserDetailFragment that MultiTargetFactory hands it.
 * Each call builds a new presenter around the target stored at construction. The component
 * supplies every other dependency, and the stored target and caseId never change after
 * construction.
 */
package app.di4;

import app.dispatch.MemoPresenter;
import app.location.LocaleSetting;
import app.userdetail.UserDetailPresenter;
import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity;
import com.welrerio.legacy.presentation.userdetail.UserDetailFragment;
import dagger.android.AndroidInjector;

/**
 * Serves two targets: caseId 0 is a CapturedFenteLorActivity, and any other value is a
 * UserDetailFragment. target must be the same object later passed to inject, since the presenters
 * are built from it.
 */
public final class MemoEditOrUserDetailInjector implements AndroidInjector {
    public final int caseId;
    public final AppComponent component;
    /**
     * Held as Object because one class serves both target types. Each branch casts it to its own
     * type, so it must agree with caseId.
     */
    public final Object target;

    public MemoEditOrUserDetailInjector(AppComponent component, Object target, int caseId) {
        this.caseId = caseId;
        this.component = component;
        this.target = target;
    }

    @Override
    public final void inject(Object instance) {
        switch (this.caseId) {
            case 0: {
                CapturedFenteLorActivity activity = (CapturedFenteLorActivity) instance;
                activity.androidInjector = this.component.createDispatchingInjector();
                // The presenter is built from the stored target, not from instance. Both casts
                // must succeed, so target and instance must each be a CapturedFenteLorActivity.
                activity.presenter = new MemoPresenter((CapturedFenteLorActivity) this.target);
                return;
            }
            default: {
                UserDetailFragment fragment = (UserDetailFragment) instance;
                fragment.androidInjector = this.component.createDispatchingInjector();
                // Besides the stored fragment, UserDetailPresenter takes eight dependencies. These
                // are the local cache, me repository, store and sort preference bindings, a phone
                // call launcher and call history recorder from AppComponent helpers, a
                // LocaleSetting value, and the tracker.
                fragment.presenter = new UserDetailPresenter((UserDetailFragment) this.target, this.component.telvaViaLocalCacheProvider.get(), this.component.meRepositoryProvider.get(), this.component.telvaViaStoreProvider.get(), this.component.telvaViaSortPreferencesProvider.get(), AppComponent.createPhoneCallLauncher(this.component), AppComponent.createCallHistoryRecorder(this.component), LocaleSetting.INSTANCE.invoke(0), AppComponent.getActionDispatcher(this.component));
                fragment.imageLoader = this.component.imageLoaderImplProvider.get();
                // meRepository is fetched again from the same provider the presenter used. Whether
                // both calls return one object depends on how that provider is scoped.
                fragment.meRepository = this.component.meRepositoryProvider.get();
                fragment.localeSetting = LocaleSetting.INSTANCE.invoke(0);
                return;
            }
        }
    }
}
