/*
 * Wraps a url string as a Circuit; two instances are equal and hash alike exactly when their url
 * strings match.
 */
package app.auth4

public class UrlAvailable(val url: String) : Circuit {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UrlAvailable) {
            return false
        }
        return this.url == other.url
    }

    public override fun hashCode(): Int {
        return this.url.hashCode()
    }

    public override fun toString(): String {
        return "Available(url=" + this.url + ")"
    }
}
