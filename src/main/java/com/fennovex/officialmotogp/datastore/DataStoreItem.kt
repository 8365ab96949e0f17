package com.fennovex.officialmotogp.datastore

/**
 * A model that the app keeps in a data store on the device, serialized whole.
 */
interface DataStoreItem
