/*
 * Holds an enabled flag and an untyped attribute map, with no logic of its own.
 */
package melvalor.core;

import java.util.HashMap;

public final class ClientState {
    public boolean enabled;
    public HashMap attributes;
}
