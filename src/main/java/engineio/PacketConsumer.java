/*
 * Receives each encoded packet, either a string or a byte array.
 */
package engineio;

public interface PacketConsumer {
    void accept(Object obj);
}
