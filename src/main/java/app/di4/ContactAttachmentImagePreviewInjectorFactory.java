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
    // The cast throws ClassCastException for other types. The injector is made fresh for
    // each activity, with the Companion as the module, so nothing carries over between instances.
    ContactAttachmentImagePreviewActivity activity = (ContactAttachmentImagePreviewActivity) instance;
    ContactAttachmentImagePreviewActivity.Companion placeholder = ContactAttachmentImagePreviewActivity.Companion;
    return new ContactAttachmentImagePreviewActivityInjector(component, placeholder, activity);
  }
}
