/*
 * Reads the sync timeout once, at class initialization, from the current ConfigEnvelope, and
 * creates a SyncLauncher with a null completion.
 */
package app.sync3;

import config.ConfigHolder;
import envelope.ConfigEnvelope;
import kotlin.text.StringsKt;
import settings.SyncSettings;

public abstract class SyncConfig
{
	public static final int timeoutSeconds;
	public static final SyncLauncher launcher;

	static {
		Integer num;
		String str;
		int i;
		// Only the value present when the class is first initialized counts; later changes to
		// ConfigHolder.current are not seen.
		ConfigEnvelope configEnvelope = ConfigHolder.current;
		SyncSettings settings = configEnvelope != null ? configEnvelope.settings : null;
		// Falls back to 300 when the setting is missing or not a number
		if (settings != null && (str = settings.timeoutValue) != null && (num = StringsKt.toIntOrNull(str)) != null) {
			i = num;
		} else {
			i = 300;
		}
		// For example, "45" gives 45 and "-5" gives -5 with no range check.
		timeoutSeconds = i;
		launcher = new SyncLauncher(null);
	}

}
