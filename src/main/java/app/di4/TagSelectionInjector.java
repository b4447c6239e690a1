/*
 * Injects a TagSelectionActivity with a dispatching injector, a TagSelectionAdapter and a
 * TagSelectionPresenter. The presenter wraps a TagEditModel built from the captured activity's
 * lazy tag scope, tag list and setting value, together with a context and three handlers from the
 * AppComponent. The tag scope and the tag list are checked for null before the model is built.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Preconditions;
import app.tag.listeners.TagEditModel;
import app.tag.listeners.TagSelectionPresenter;
import com.welrerio.domain.constant.TagScope;
import com.welrerio.domain.constant.TagSelectionSetting;
import com.welrerio.feature.tag.TagSelectionActivity;
import com.welrerio.feature.tag.TagSelectionAdapter;
import dagger.android.AndroidInjector;

import java.util.ArrayList;

public final class TagSelectionInjector implements AndroidInjector {
    public final AppComponent component;
    public final TagSelectionActivity activity;

    public TagSelectionInjector(AppComponent component, TagSelectionActivity activity) {
        this.component = component;
        this.activity = activity;
    }

    @Override
    public void inject(Object instance) {
        TagSelectionActivity target = (TagSelectionActivity) instance;
        target.androidInjector = component.dispatchingAndroidInjector();
        target.adapter = new TagSelectionAdapter(activity, component.meRepositoryProvider.get());
        // The context comes from the component, while the tag data is read from the activity
        // stored at construction.
        Context context = component.contextProvider.get();
        TagScope tagScope = (TagScope) activity.tagScopeLazy.getValue();
        // A null tag scope throws NullPointerException and stops the presenter from being built.
        Preconditions.checkNotNull(tagScope);
        // The lazy value is cast to a raw ArrayList, so its element type is not checked here.
        ArrayList tags = (ArrayList) activity.tagListLazy.getValue();
        Preconditions.checkNotNull(tags);
        // settingValueLazy must hold a Number. For example, a value of 2 gives
        // TagSelectionSetting(2, true), and the flag is always true.
        TagSelectionSetting setting = new TagSelectionSetting(((Number) activity.settingValueLazy.getValue()).intValue(), true);
        target.presenter = new TagSelectionPresenter(new TagEditModel(activity, context, tagScope, tags, setting,
                AppComponent.providePersonActionHandler(component), AppComponent.provideApiErrorMessageHandler(component), AppComponent.provideForceLogoutHandler(component)));
    }
}
