// Stand-in for New Relic's Android agent (not served): its marker annotation for classes that the
// agent's build plugin instruments. Nothing reads it here.
package com.newrelic.agent.android.instrumentation

@Target(AnnotationTarget.CLASS)
annotation class Instrumented
