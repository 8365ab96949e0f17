/*
 * Holds a FirebaseAnalytics instance with a mutable enabled flag that starts as true.
 */
package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(val firebaseAnalytics: FirebaseAnalytics) {
    var enabled = true
}
