// Stand-in for Firebase Remote Config's metadata client (ConfigMetadataClient; com.google.firebase:firebase-config,
// which no registry here serves), under the obfuscated name the merged realtime-handler factory in
// app.view.ViewSession takes: the fetch and realtime bookkeeping of a project that can't be reached from
// here, so there is none to keep.
package com.google.firebase.remoteconfig.internal

class d_2
