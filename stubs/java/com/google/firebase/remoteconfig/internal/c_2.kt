// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler; com.google.firebase:firebase-config,
// which no registry here serves), under the obfuscated name the merged realtime-handler factory in
// app.view.ViewSession takes: the handler that fetches templates from the maker's Firebase project,
// which can't be reached from here, so it holds nothing and fetches nothing.
package com.google.firebase.remoteconfig.internal

class c_2
