package app.news;

import org.jetbrains.annotations.NotNull;

import app.network2.UrlProvider;

public interface PathResolver {
  /**
   * Requires the resolver to be a UrlProvider, otherwise the cast throws ClassCastException.
   */
  static String resolveKey(PathResolver resolver) {
    return ((UrlProvider) resolver).getApiVersionUrl("1");
  }

  /** The address of the flag image of a country (or country and region) code. */
  String getFlagUrl(String countryCode);

  /** The site's address (no trailing "/"), under which its pages and the not-found page lie. */
  String getBaseUrl();

  @NotNull
  public static final NewsUrlPatterns Companion = NewsUrlPatterns.INSTANCE;
}
