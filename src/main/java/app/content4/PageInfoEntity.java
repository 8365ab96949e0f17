/*
 * Immutable paging metadata made of the current page, page size, page count and total entry count,
 * compared and hashed field by field.
 */
package app.content4;

import app.collections.StringFormatter;

public final class PageInfoEntity {
    public final int page;
    public final int pageSize;
    public final int numPages;
    public final int numEntries;

    /**
     * Values are stored as given, so nothing checks that numPages matches numEntries divided by
     * pageSize or that page lies within numPages.
     */
    public PageInfoEntity(int page, int pageSize, int numPages, int numEntries) {
        this.page = page;
        this.pageSize = pageSize;
        this.numPages = numPages;
        this.numEntries = numEntries;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageInfoEntity)) {
            return false;
        }
        PageInfoEntity pageInfoEntity = (PageInfoEntity) obj;
        // Two instances are equal only when all four ints match, so the same page of a list with a
        // different total entry count is a different value.
        return this.page == pageInfoEntity.page && this.pageSize == pageInfoEntity.pageSize && this.numPages == pageInfoEntity.numPages && this.numEntries == pageInfoEntity.numEntries;
    }

    public final int hashCode() {
        // numEntries is added to a hash built from page, pageSize and numPages, so all four fields
        // feed the result, matching the fields compared in equals.
        return Integer.hashCode(this.numEntries) + com.lansano.otpublishers.headless.Internal.Helper.g_2.c(this.numPages, com.lansano.otpublishers.headless.Internal.Helper.g_2.c(this.pageSize, Integer.hashCode(this.page) * 31, 31), 31);
    }

    public final String toString() {
        return StringFormatter.startWithTwoInts("PageInfoEntity(page=", this.page, ", pageSize=", ", numPages=", this.pageSize)
                .append(this.numPages).append(", numEntries=").append(this.numEntries).append(")").toString();
    }
}
