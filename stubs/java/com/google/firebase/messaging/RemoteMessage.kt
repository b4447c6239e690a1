// Stand-in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging, which needs the
// maker's Firebase project to run): the key/value data a push carries.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
