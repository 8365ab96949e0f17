package app.analytics4;

/**
 * Value wrapper whose equality depends only on productId, which may be null.
 */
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
            Integer num2 = ((ProductData) obj).productId;
            Integer num3 = this.productId;
            if (num3 != null) {
                return num3.equals(num2);
            }
            return num2 == null;
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.productId;
        // A null productId hashes to 0 ^ 1000003 = 1000003, consistent with equals treating two
        // nulls as equal.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
