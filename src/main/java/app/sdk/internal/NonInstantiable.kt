/*
 * Declares a class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package app.sdk.internal

import kotlin.jvm.internal.DefaultConstructorMarker

public class NonInstantiable(markerObject: DefaultConstructorMarker?)
