package receiver

// The same receiver base under the name the phone state receiver imports.
typealias BaseReceiver = dagger.android.DaggerBroadcastReceiver
