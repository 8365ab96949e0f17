/*
 * Immutable holder that pairs a CmsEventApi, named registry, with a ServiceOptions, named
 * listener; the constructor sets both.
 */
package app.liveevents;

import app.race.api.CmsEventApi;
import app.service.ServiceOptions;

public final class ServicePair {
   public final CmsEventApi registry;
   public final ServiceOptions listener;

   public ServicePair(CmsEventApi registry, ServiceOptions listener) {
      this.registry = registry;
      this.listener = listener;
   }
}
