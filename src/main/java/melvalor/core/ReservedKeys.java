/*
 * A fixed, unmodifiable set of event key names, including ".item", ".top", ".cStat" and ".se",
 * which CampaignContext writes into its events.
 */
package melvalor.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ReservedKeys {
    public static final Set keys = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"timestamp", ".d", ".on", ".ov", ".an", ".av", ".mbv", ".s", "userId", "company", "action", ".ri", ".top", "_ak", "_ds", ".se", "_anon", ".anonId", ".aaId", ".testMessages", ".cStat", ".pv", ".item", ".itemAction", ".lineItem", ".order", ".review"})));
}
