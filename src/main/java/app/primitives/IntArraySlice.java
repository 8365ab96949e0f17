/*
 * Exposes the ints from start, inclusive, to end, exclusive, of a shared int array as a fixed-size
 * List of Integer. Reads and set go straight to the backing array, so a change made through set is
 * seen by every slice over that array. Slice indices become array indices by adding start, and
 * search results turn back into slice indices by subtracting it. subList returns another view over
 * the same array rather than a copy.
 */
package app.primitives;

import app.util3.CommonUtils;
import app.compat.PlatformHelpers;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArraySlice extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int end;
    public final int start;

    /**
     * Stores the array reference without copying it or checking the bounds; callers supply start
     * <= end within the array.
     */
    public IntArraySlice(int[] iArr, int i, int i2) {
        this.array = iArr;
        this.start = i;
        this.end = i2;
    }

    @Override // java.util.Collection, java.util.AbstractCollection, java.util.List
    public final boolean contains(Object obj) {
        // Non-Integer arguments, null included, are reported absent without a search.
        if ((obj instanceof Integer) && PlatformHelpers.indexOfInRange(this.array, ((Integer) obj).intValue(), this.start, this.end) != -1) {
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int[] iArr = this.array;
        int i = this.start;
        sb.append(iArr[i]);
        for (int i2 = i + 1; i2 < this.end; i2++) {
            sb.append(", ");
            sb.append(iArr[i2]);
        }
        sb.append(']');
        return sb.toString();
    }

    @Override // java.util.AbstractCollection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArraySlice)) {
            // Other lists fall back to AbstractList.equals, which compares element by element.
            return super.equals(obj);
        }
        IntArraySlice intArraySlice = (IntArraySlice) obj;
        int size = size();
        if (intArraySlice.size() != size) {
            return false;
        }
        // Only the two visible ranges are compared, not the whole backing arrays.
        for (int i = 0; i < size; i++) {
            if (this.array[this.start + i] != intArraySlice.array[intArraySlice.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        CommonUtils.checkElementIndex(i, size());
        return Integer.valueOf(this.array[i + this.start]);
    }

    @Override // java.util.AbstractCollection, java.util.List
    public final int hashCode() {
        // Same formula as List.hashCode, because an Integer's hash is its value, which keeps
        // hashes consistent with equals against other lists; for example, [1, 2] gives (31 + 1) *
        // 31 + 2 = 994.
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override // java.util.AbstractCollection, java.util.List
    public final boolean isEmpty() {
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        // A non-Integer value throws ClassCastException before the index check; null passes the
        // cast and the index check, then fails requireNonNull, leaving the array unchanged.
        Integer num = (Integer) obj;
        CommonUtils.checkElementIndex(i, size());
        int[] iArr = this.array;
        int i2 = this.start + i;
        int i3 = iArr[i2];
        Objects.requireNonNull(num);
        iArr[i2] = num.intValue();
        return Integer.valueOf(i3);
    }

    @Override // java.util.AbstractCollection, java.util.AbstractList
    public final int size() {
        return this.end - this.start;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        int indexOfInRange;
        // The search result is an array index, so start is subtracted to give the slice index.
        if ((obj instanceof Integer) && (indexOfInRange = PlatformHelpers.indexOfInRange(this.array, ((Integer) obj).intValue(), this.start, this.end)) >= 0) {
            return indexOfInRange - this.start;
        }
        return -1;
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            // Scans backward from the last element; for example, array {7, 3, 7} with start 1 and
            // end 3 finds 7 at array index 2 and returns 1.
            int i = this.end - 1;
            while (true) {
                if (i >= this.start) {
                    if (this.array[i] == intValue) {
                        break;
                    }
                    i--;
                } else {
                    i = -1;
                    break;
                }
            }
            if (i >= 0) {
                return i - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int i, int i2) {
        CommonUtils.checkPositionIndexes(i, i2, size());
        // An empty range returns the shared immutable Collections.EMPTY_LIST rather than a slice.
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int[] iArr = this.array;
        int i3 = this.start;
        // Bounds are shifted by start: with start 2, subList(1, 3) covers array indices 3 to 5,
        // exclusive.
        return new IntArraySlice(iArr, i + i3, i3 + i2);
    }
}
