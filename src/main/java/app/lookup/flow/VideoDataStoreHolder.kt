/*
 * Holds a single CacheHolder, exposed publicly as videoDataStoreRepository.
 */
package app.lookup.flow

class VideoDataStoreHolder(val videoDataStoreRepository: CacheHolder)
