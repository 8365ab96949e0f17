/*
 * Five separate static u_2 constants, each built from its own label string and 0.
 */
package app.util5;

import fg0.u_2;

public abstract class m_2 {
    public static final u_2 a = new u_2("STATE_REG", 0);
    public static final u_2 b = new u_2("STATE_COMPLETED", 0);
    public static final u_2 c = new u_2("STATE_CANCELLED", 0);
    public static final u_2 d = new u_2("NO_RESULT", 0);
    public static final u_2 e = new u_2("PARAM_CLAUSE_0", 0);
}
