package app.news;

import app.datetime.DateTimeKt;
import kotlinx.datetime.LocalDateTime;

/**
 * The app's clock: the local date and time now. Its implementations (ResourcesBinding) add nothing,
 * so the device clock is the default.
 */
public interface LocalDateTimeProvider {
    default LocalDateTime now() {
        return DateTimeKt.now(LocalDateTime.Companion);
    }
}
