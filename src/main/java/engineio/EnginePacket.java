/*
 * Converts engine packets to and from text, where one leading digit names the packet type and the
 * rest is the payload. TYPE_CODES maps the seven type names to 0 to 6, and CODE_TYPES is filled
 * from it as the reverse lookup when the class loads.
 */
package engineio;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import collections.StringIntMap;

public abstract class EnginePacket {
    public static final HashMap CODE_TYPES;
    public static final Packet ERROR_PACKET;
    public static final StringIntMap TYPE_CODES;

    static {
        StringIntMap stringIntMap = new StringIntMap();
        TYPE_CODES = stringIntMap;
        stringIntMap.put("open", 0);
        stringIntMap.put("close", 1);
        stringIntMap.put("ping", 2);
        stringIntMap.put("pong", 3);
        stringIntMap.put("message", 4);
        stringIntMap.put("upgrade", 5);
        stringIntMap.put("noop", 6);
        // Reverse lookup: numeric code to packet type name
        CODE_TYPES = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) stringIntMap.entrySet()) {
            CODE_TYPES.put(entry.getValue(), entry.getKey());
        }
        ERROR_PACKET = new Packet("error", "parser error");
    }

    public static Packet decode(String str) {
        int numericValue;
        try {
            // Empty input throws here and becomes -1, so it returns ERROR_PACKET.
            numericValue = Character.getNumericValue(str.charAt(0));
        } catch (IndexOutOfBoundsException ignored) {
            numericValue = -1;
        }
        if (numericValue >= 0) {
            HashMap hashMap = CODE_TYPES;
            // Example: "4hi" gives code 4, under the seven entries, so a message packet with data
            // hi; "a" gives 10 and returns ERROR_PACKET.
            if (numericValue < hashMap.size()) {
                if (str.length() > 1) {
                    return new Packet((String) hashMap.get(numericValue), str.substring(1));
                }
                return new Packet((String) hashMap.get(numericValue), null);
            }
        }
        return ERROR_PACKET;
    }

    public static void encode(Packet packet, PacketConsumer packetConsumer) {
        Object data = packet.data;
        // Byte payloads go to the consumer as is, with no type digit.
        if (data instanceof byte[]) {
            packetConsumer.accept(data);
            return;
        }
        Object value = packet.data;
        packetConsumer.accept(TYPE_CODES.get(packet.type) + (value != null ? String.valueOf(value) : ""));
    }
}
