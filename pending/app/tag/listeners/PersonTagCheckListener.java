package app.tag.listeners;

import android.widget.CompoundButton;

import com.welrerio.feature.tag.PersonDetailTagEditActivity;

public final class PersonTagCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PersonDetailTagEditActivity activity;

    public PersonTagCheckListener(PersonDetailTagEditActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = PersonDetailTagEditActivity.PERSON_TAG_EDIT_DEFAULT;
        TagEditModel tagEditModel = this.activity.getPresenter().getModel();
        // With no tags loaded the change is dropped. Otherwise the list shows the selected tags
        // alone when checked, and every tag when not.
        if (tagEditModel.getTagModels() != null) {
            tagEditModel.showTags(isChecked);
        }
    }
}
