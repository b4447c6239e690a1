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
        TagEditModel tagEditModel = this.activity.getPresenter().tagEditModel;
        // With items null the change is dropped: neither setChecked nor refresh runs. Otherwise
        // setChecked always comes before refresh.
        if (tagEditModel.items != null) {
            tagEditModel.setChecked(isChecked);
            tagEditModel.refresh();
        }
    }
}
