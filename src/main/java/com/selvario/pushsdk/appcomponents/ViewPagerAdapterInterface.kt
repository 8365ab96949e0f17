/*
 * Callback through which an adapter reports a tapped image's URL.
 */
package com.selvario.pushsdk.appcomponents

interface ViewPagerAdapterInterface {
    fun onImageClicked(url: String)
}
