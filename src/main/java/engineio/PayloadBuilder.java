/*
 * Appends to a caller-supplied StringBuilder either integers separated by commas, when visiting,
 * or encoded packets, when consuming; the first flag controls separators.
 */
package engineio;

import visitors.IntVisitor;
import visitors.VisitContext;

public final class PayloadBuilder implements PacketConsumer, IntVisitor {
    public final StringBuilder builder;
    public boolean first;

    public PayloadBuilder(StringBuilder builder, boolean first) {
        this.builder = builder;
        this.first = first;
    }

    public PayloadBuilder(StringBuilder builder) {
        this.builder = builder;
        this.first = true;
    }

    @Override
    public final void visit(VisitContext visitContext, int i) {
        boolean isFirst = this.first;
        StringBuilder sb = this.builder;
        if (isFirst) {
            // Example: visiting 1, 2 then 3 builds "1, 2, 3".
            this.first = false;
        } else {
            sb.append(", ");
        }
        sb.append(i);
    }

    @Override
    public final void accept(Object obj) {
        StringBuilder appended = this.builder.append((String) obj);
        // accept never clears first, so either no packet gets the record separator or every
        // packet, including the last, is followed by it.
        if (this.first) {
            return;
        }
        // Record separator between encoded packets
        appended.append((char) 30);
    }
}
