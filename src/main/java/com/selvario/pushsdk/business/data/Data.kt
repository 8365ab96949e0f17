/*
 * Holds an optional tag name and button id; as a plain class, instances compare by reference, not
 * by value.
 */
package com.selvario.pushsdk.business.data

class Data(val tagName: String? = null,  val buttonId: String? = null)
