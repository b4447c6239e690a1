package app.di4;

import com.welrerio.feature.synchronize.common.InitializeCompleteWorker;
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity;
import dagger.android.AndroidInjector;

public final class TelvaViaDetailOrInitializeFactory implements AndroidInjector.Factory {
    public final int kind;
    public final AppComponent component;

    public TelvaViaDetailOrInitializeFactory(AppComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object telvaViaDetail) {
        // kind selects which target type this factory creates injectors for
        switch (kind) {
            // Only kind 0 yields a TelvaViaDetailInjector. Every other value falls to the worker
            // branch, so an unexpected kind is never rejected.
            case 0:
                return new TelvaViaDetailInjector(component, (TelvaViaDetailActivity) telvaViaDetail);
            default:
                // This cast only checks the type, because the worker injector takes just the
                // component.
                InitializeCompleteWorker worker = (InitializeCompleteWorker) telvaViaDetail;
                return new InitializeCompleteWorkerInjector(component);
        }
    }
}
