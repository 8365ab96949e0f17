/*
 * An immutable value holding an optional Integer code, a required payload, a priority and an
 * optional ProductData. Its equals and hashCode cover all four fields.
 */
package app.analytics4;

public final class Event {

    public final Integer code;
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Integer num, Object obj, Priority priority, ProductData productData) {
        this.code = num;
        // Only payload is checked; a null payload throws NullPointerException after code has
        // already been assigned.
        if (obj != null) {
            this.payload = obj;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    public final boolean equals(Object obj) {
        ProductData productData;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            ProductData otherProductData = event.productData;
            Integer otherCode = event.code;
            Integer thisCode = this.code;
            // code and productData are compared null-safely, while payload and priority use their
            // own equals.
            if ((thisCode == null ? otherCode == null : thisCode.equals(otherCode)) && this.payload.equals(event.payload) && this.priority.equals(event.priority) && ((productData = this.productData) == null ? otherProductData == null : productData.equals(otherProductData))) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.code;
        int i = 0;
        // Fields fold in the order code, payload, priority, productData: each step XORs the next
        // hash into the running value and multiplies by 1000003, with int overflow wrapping. A
        // null code counts as 0, so the first step gives 0 ^ 1000003 = 1000003.
        int hashCode = ((((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        if (productData != null) {
            i = productData.hashCode();
        }
        // A null productData contributes 0 to the last XOR, as the code field does above.
        return (hashCode ^ i) * 1000003;
    }

    public final String toString() {
        // eventContext has no backing field and always prints as null.
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + ((Object) null) + "}";
    }
}
