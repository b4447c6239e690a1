/*
 * Injects PersonDetailTagEditActivity with a dispatching injector, a TagSelectionAdapter and a
 * TagEditPresenter. It first builds a TagEditModel from the captured activity's scope, selected
 * tag list and a fixed selection setting. It then passes that model to the presenter along with
 * the selected tags again and an empty-state string. All values come from the activity captured at
 * construction, not from the injected target.
 */
package app.di4;

import android.content.Context;

import com.welrerio.domain.constant.TagScope;
import com.welrerio.domain.constant.TagSelectionSetting;
import com.welrerio.feature.tag.PersonDetailTagEditActivity;
import com.welrerio.feature.tag.TagSelectionAdapter;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.tag.listeners.TagEditModel;
import app.tag.listeners.TagEditPresenter;

import java.util.ArrayList;

public final class PersonDetailTagEditInjector implements AndroidInjector {
    public final PersonDetailTagEditActivity activity;
    public final AppComponent component;

    public PersonDetailTagEditInjector(AppComponent component2, PersonDetailTagEditActivity personDetailTagEditActivity) {
        this.component = component2;
        this.activity = personDetailTagEditActivity;
    }

    @Override
    public final void inject(Object object) {
        PersonDetailTagEditActivity target = (PersonDetailTagEditActivity) object;
        target.androidInjector = this.component.createDispatchingInjector();
        target.adapter = new TagSelectionAdapter(
                this.activity,
                this.component.meRepositoryProvider.get()
        );

        Context context = this.component.contextProvider.get();
        TagScope scope = (TagScope) this.activity.scrollHandler.getValue();
        // checkNotNull throws a NullPointerException when the scope is null, which stops injection
        // before the presenter is set. The dispatching injector and adapter have already been
        // assigned by then.
        Preconditions.checkNotNull(scope);
        ArrayList tags = (ArrayList) this.activity.tagSelectionHandler.getValue();
        Preconditions.checkNotNull(tags);
        // TagSelectionSetting(1000, false) is fixed here, so every model built by this injector
        // uses these same two values.
        TagEditModel model = new TagEditModel(
                this.activity,
                context,
                scope,
                tags,
                new TagSelectionSetting(1000, false),
                AppComponent.createTagRepository(this.component),
                AppComponent.createEventLogger(this.component),
                AppComponent.createErrorHandler(this.component)
        );
        // tagSelectionHandler is read a second time here, separately from the read for the model,
        // and is null-checked again before going to the presenter.
        ArrayList selectedTags = (ArrayList) this.activity.tagSelectionHandler.getValue();
        Preconditions.checkNotNull(selectedTags);
        String emptyState = (String) this.activity.emptyStateHandler.getValue();
        Preconditions.checkNotNull(emptyState);

        target.presenter = new TagEditPresenter(
                this.activity,
                model,
                selectedTags,
                emptyState,
                AppComponent.createTagRepository(this.component),
                AppComponent.createEventLogger(this.component),
                AppComponent.createErrorHandler(this.component),
                AppComponent.getActionDispatcher(this.component)
        );
    }
}
