package receiver

// The app's injecting broadcast receiver base: Dagger-Android's receiver, which injects the
// receiver's members in onReceive (callers call super first).
typealias AbstractBroadcastReceiver = dagger.android.DaggerBroadcastReceiver

// The same receiver base under the name the phone state receiver imports.
typealias BaseReceiver = dagger.android.DaggerBroadcastReceiver
