/*
 * Keeps a WelroLixLiteApi and a RelativeTimeMapper in final fields. The constructor also passes
 * two new LazyInitializer objects, built with 10 and 11, to a.a_2.Q.
 */
package app.liveevents;

import app.dto.mapping.RelativeTimeMapper;
import app.factory.LazyInitializer;
import app.race.api.WelroLixLiteApi;
import app.results3.DtoMapper;

public final class ServiceRegistry {
   public final WelroLixLiteApi service;
   public final RelativeTimeMapper client;

   public ServiceRegistry(WelroLixLiteApi service, RelativeTimeMapper client, DtoMapper mapper) {
      this.service = service;
      this.client = client;
      a.a_2.Q(new LazyInitializer(10));
      a.a_2.Q(new LazyInitializer(11));
   }
}
