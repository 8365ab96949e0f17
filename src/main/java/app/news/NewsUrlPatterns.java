/*
 * Singleton holding a regex for path segments such as /news/1234/5/67/.
 */
package app.news;

import kotlin.text.Regex;

public final class NewsUrlPatterns {
    public static final NewsUrlPatterns INSTANCE = new NewsUrlPatterns();

    public static final Regex newsPathPattern = new Regex("/news/\\d{4}/\\d{1,2}/\\d{1,2}/");
}
