package app.news;

import org.jetbrains.annotations.NotNull;

import app.network2.UrlProvider;

public interface PathResolver {
  /**
   * Requires the resolver to implement ApiUrls, otherwise the cast throws ClassCastException.
   */
  static String resolveKey(PathResolver resolver) {
    return ((UrlProvider) resolver).getApiVersionUrl("1");
  }

  @NotNull
  public static final NewsUrlPatterns Companion = NewsUrlPatterns.INSTANCE;
}
