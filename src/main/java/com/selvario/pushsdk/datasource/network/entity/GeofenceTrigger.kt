package com.selvario.pushsdk.datasource.network.entity

/**
 * Which crossing of a geofence shows its notification, with the geofence transition types it
 * stands for (enter 1, exit 2).
 */
enum class GeofenceTrigger(val transitionType: Int) { ENTRY(1), EXIT(2), BOTH(3) }
