/*
 * LocalDateTimeProvider that declares no fields or methods of its own.
 */
package app.network2;

import app.news.LocalDateTimeProvider;

public final class ResourcesBinding implements LocalDateTimeProvider {
}
