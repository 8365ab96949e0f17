/*
 * Holds one OPTIONS alignment; as a plain class, instances compare by identity.
 */
package com.selvario.pushsdk.datasource.network.entity

class ImageOptions(val alignment: OPTIONS)
