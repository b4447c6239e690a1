package app.di4;

import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity;

public final class ContactAttachmentImagePreviewInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public ContactAttachmentImagePreviewInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast throws ClassCastException for other types. The placeholder and injector are made
    // fresh for each activity, so nothing carries over between instances.
    ContactAttachmentImagePreviewActivity activity = (ContactAttachmentImagePreviewActivity) instance;
    ContactAttachmentImagePreviewActivity.Placeholder placeholder = new ContactAttachmentImagePreviewActivity.Placeholder();
    return new ContactAttachmentImagePreviewActivityInjector(component, placeholder, activity);
  }
}
