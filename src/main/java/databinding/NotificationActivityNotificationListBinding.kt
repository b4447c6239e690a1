package databinding

// The binding of notification_activity_notification_list (DataBinderMapperImpl maps that layout to
// MessageListBindingImpl), under the name the notification list imports.
typealias NotificationActivityNotificationListBinding = app.ui.binding2.MessageListBinding
