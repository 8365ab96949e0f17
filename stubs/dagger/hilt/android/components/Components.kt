// Stand-in for hilt-android's component types (hilt-android is not served).
package dagger.hilt.android.components

interface ActivityRetainedComponent

interface ActivityComponent

interface ViewModelComponent
