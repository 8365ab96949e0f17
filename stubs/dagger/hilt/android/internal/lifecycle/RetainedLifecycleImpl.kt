// Stand-in for hilt-android's RetainedLifecycleImpl (hilt-android is not served): the lifecycle of a
// retained component, created by the app's retained component (app/di2).
package dagger.hilt.android.internal.lifecycle

class RetainedLifecycleImpl
