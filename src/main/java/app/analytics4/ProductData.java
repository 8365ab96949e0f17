/*
 * A value object for an optional Integer productId. Two instances are equal when both ids are null
 * or the ids are equal, and the hash is derived from the id.
 */
package app.analytics4;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            Integer otherProductId = ((ProductData) obj).productId;
            Integer thisProductId = this.productId;
            if (thisProductId != null) {
                return thisProductId.equals(otherProductId);
            }
            // When this id is null, equality holds only if the other id is also null.
            return otherProductId == null;
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes to 0 ^ 1000003 = 1000003, and id 5 gives 5 ^ 1000003 = 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
