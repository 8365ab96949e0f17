// Stand-in for hilt-android's @AndroidEntryPoint (hilt-android is not served): a marker only. Without Hilt's
// processor, an annotated activity holds its generated part itself (ActivityInjector fills its fields).
package dagger.hilt.android

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AndroidEntryPoint
