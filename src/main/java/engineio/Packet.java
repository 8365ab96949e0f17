/*
 * Holds a packet type name and its payload in final fields; the payload may be null.
 */
package engineio;

public final class Packet {
    public final Object data;
    public final String type;

    public Packet(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
