// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessagingService.kt): its data pairs.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
