package com.selvario.pushsdk.datasource.network.entity

/**
 * Where an in-app image or video stands on the screen.
 */
enum class OPTIONS { FULLSCREEN, CENTER, TOP, BOTTOM }
