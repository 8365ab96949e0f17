/*
 * Parcelable creator shared by many saved-state types: kind picks which type is rebuilt and which
 * array type newArray allocates. The one-argument createFromParcel passes a null class loader,
 * while the ClassLoaderCreator overload forwards the loader it is given; both use the same kind
 * numbers. Kind 0 reads a counted list of values into a ParcelableStateList. Kind 9 accepts only
 * an absent super state, and kind 10 reads three extra fields after the base state. The remaining
 * kinds leave the work to the type's Parcel constructor.
 */
package app.pipeline;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.i0_2;
import androidx.recyclerview.widget.a2_2;

import app.collections.ImmutableListBuilder;
import app.collections.ImmutableListImpl;
import app.drawer.DrawerSavedState;
import app.field.FieldSavedState;
import app.pager.PagerSavedState;
import app.pane.PaneSavedState;
import app.panel.PanelSavedState;
import app.sheet.SheetSavedState;
import app.tabs.TabsSavedState;
import app.view.SavedStateBase;
import bridge.SpinnerSavedState;
import bridge.ToolbarSavedState;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Must agree between createFromParcel and newArray; any value above 11 maps to PaneSavedState
     * in both.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // readFromParcel swaps the null loader for this class's own loader before reading
                // values.
                return readFromParcel(parcel, null);
            case 1:
                return new i0_2(parcel, (ClassLoader) null);
            case 2:
                return new a2_2(parcel, null);
            case 3:
                return new PanelSavedState(parcel, null);
            case 4:
                return new DrawerSavedState(parcel, null);
            case 5:
                return new SheetSavedState(parcel, null);
            case 6:
                return new ToolbarSavedState(parcel, null);
            case 7:
                return new SpinnerSavedState(parcel, null);
            case 8:
                return new TabsSavedState(parcel, null);
            case 9:
                // The super state must be absent: null yields the shared EMPTY_STATE, and anything
                // else throws IllegalStateException.
                Parcelable readParcelable2 = parcel.readParcelable(null);
                if (readParcelable2 == null) {
                    return SavedStateBase.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null".toString());
            case 10:
                PagerSavedState savedState = new PagerSavedState(parcel, null);
                // Read after the constructor has consumed its part of the parcel, in the fixed
                // order viewId, currentItem, nestedState, so the parcel must hold them in that
                // order.
                savedState.viewId = parcel.readInt();
                savedState.currentItem = parcel.readInt();
                savedState.nestedState = parcel.readParcelable(null);
                return savedState;
            case 11:
                return new FieldSavedState(parcel, null);
            default:
                return new PaneSavedState(parcel, null);
        }
    }

    /**
     * Parcel layout: an int count followed by that many values, each read with Parcel.readValue
     * and collected through an immutable list builder in parcel order. A count of 0 returns a
     * ParcelableStateList built with no arguments rather than one built from an empty list.
     * Example: a count of 2 followed by two values yields a two-element list.
     */
    public static ParcelableStateList readFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Falls back to this class's loader so readValue has a loader to resolve the classes of
        // the values it reads.
        if (classLoader == null) {
            classLoader = ParcelCreator.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        if (readInt == 0) {
            return new ParcelableStateList();
        }
        ImmutableListBuilder builder = ImmutableListImpl.EMPTY.builder();
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new ParcelableStateList(builder.build());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ParcelableStateList[i];
            case 1:
                return new i0_2[i];
            case 2:
                return new a2_2[i];
            case 3:
                return new PanelSavedState[i];
            case 4:
                return new DrawerSavedState[i];
            case 5:
                return new SheetSavedState[i];
            case 6:
                return new ToolbarSavedState[i];
            case 7:
                return new SpinnerSavedState[i];
            case 8:
                return new TabsSavedState[i];
            case 9:
                return new SavedStateBase[i];
            case 10:
                return new PagerSavedState[i];
            case 11:
                return new FieldSavedState[i];
            default:
                return new PaneSavedState[i];
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        int i = this.kind;
        int i2 = 0;
        if (i != 0) {
            if (i == 1) {
                // Kinds 1 to 11 pass the loader on unchanged, null included; only kind 0
                // substitutes this class's loader.
                return new i0_2(parcel, classLoader);
            }
            if (i != 2) {
                if (i == 3) {
                    return new PanelSavedState(parcel, classLoader);
                }
                if (i != 4) {
                    if (i == 5) {
                        return new SheetSavedState(parcel, classLoader);
                    }
                    if (i == 6) {
                        return new ToolbarSavedState(parcel, classLoader);
                    }
                    if (i == 7) {
                        return new SpinnerSavedState(parcel, classLoader);
                    }
                    if (i == 8) {
                        return new TabsSavedState(parcel, classLoader);
                    }
                    if (i == 9) {
                        Parcelable readParcelable = parcel.readParcelable(classLoader);
                        if (readParcelable == null) {
                            return SavedStateBase.EMPTY_STATE;
                        }
                        throw new IllegalStateException("superState must be null".toString());
                    } else if (i == 10) {
                        PagerSavedState savedState = new PagerSavedState(parcel, classLoader);
                        savedState.viewId = parcel.readInt();
                        savedState.currentItem = parcel.readInt();
                        savedState.nestedState = parcel.readParcelable(classLoader);
                        return savedState;
                    } else if (i == 11) {
                        return new FieldSavedState(parcel, classLoader);
                    } else {
                        return new PaneSavedState(parcel, classLoader);
                    }
                }
                return new DrawerSavedState(parcel, classLoader);
            }
            return new a2_2(parcel, classLoader);
        } else if (classLoader == null) {
            // Mirrors readFromParcel: a null loader is replaced by this class's own loader.
            classLoader = ParcelCreator.class.getClassLoader();
        }
        // A count of 0 gives an empty ParcelableStateList; otherwise each value is read in order
        // with the chosen loader.
        int readInt = parcel.readInt();
        if (readInt == 0) {
            return new ParcelableStateList();
        }
        ImmutableListBuilder builder = ImmutableListImpl.EMPTY.builder();
        while (i2 < readInt) {
            builder.add(parcel.readValue(classLoader));
            i2++;
        }
        return new ParcelableStateList(builder.build());
    }
}
