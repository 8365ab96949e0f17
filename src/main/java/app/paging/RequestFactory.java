/*
 * Builds each ProfileStore around a new buffer of the requested size, and every store shares the
 * single static BufferPool.
 */
package app.paging;

import app.buffer.BufferHolder;

import app.dispatch8.BufferPool;

import app.store.ProfileStore;

public abstract class RequestFactory {

   public static final BufferPool BUFFER_POOL = new BufferPool(13);

   public static ProfileStore create(int size, Supplier2 supplier) {
      BufferHolder bufferHolder = new BufferHolder(size);
      return new ProfileStore(bufferHolder, supplier, BUFFER_POOL, 20, false);
   }
}
