/*
 * Adds nothing to BaseDelegate; it is a distinct type with inherited behaviour only.
 */
package interactions.status;

import base.BaseDelegate;

public final class InteractionsBaseDelegate extends BaseDelegate {
}
