/*
 * Gives typed access to the header row of a standings table. inflate builds the view tree from
 * R.layout.view_standing_rac_header and passes its root to bind. bind looks up each of the
 * eighteen children by id, in a fixed order, then hands them all to the private constructor. The
 * root must be a LinearLayout, and every child must exist with its expected class; otherwise bind
 * throws before any binding object is created. All fields are final, so one binding stays tied to
 * one inflated tree for its whole life.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovex.timinglibrary.R;
import com.fennovex.timinglibrary.ui.view.SectorsMenuButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStandingRacHeaderBinding implements ViewBinding {
  /**
   * This is the same object bind received, narrowed to LinearLayout by the cast in bind.
   */
  private final LinearLayout rootView;

  public final RadioButton bestLapRadioButton;

  public final TextView gapPrevCell;

  public final TextView i1Cell;

  public final TextView i2Cell;

  public final TextView i3Cell;

  public final TextView i4Cell;

  public final LinearLayout intermediatesGridSector1Container;

  public final TextView lapCell;

  public final RadioGroup lapRadioGroup;

  public final LinearLayout lapTimeCell;

  public final RadioButton lastLapRadioButton;

  public final TextView positionCell;

  public final TextView racNameCell;

  /**
   * This is a project-specific view class, and bind casts the found view to it. The layout must
   * therefore declare this class, or a subclass of it, at R.id.sectorsButton.
   */
  public final SectorsMenuButton sectorsButton;

  public final TextView speedCell;

  public final TextView speedCurrentCell;

  public final TextView timeCell;

  public final TextView tyresCell;

  /**
   * The constructor is private, so instances come only from bind, and bind calls it only after
   * every lookup returned non-null.
   */
  private ViewStandingRacHeaderBinding(LinearLayout rootView, RadioButton bestLapRadioButton,
      TextView gapPrevCell, TextView i1Cell, TextView i2Cell, TextView i3Cell, TextView i4Cell,
      LinearLayout intermediatesGridSector1Container, TextView lapCell, RadioGroup lapRadioGroup,
      LinearLayout lapTimeCell, RadioButton lastLapRadioButton, TextView positionCell,
      TextView racNameCell, SectorsMenuButton sectorsButton, TextView speedCell,
      TextView speedCurrentCell, TextView timeCell, TextView tyresCell) {
    this.rootView = rootView;
    this.bestLapRadioButton = bestLapRadioButton;
    this.gapPrevCell = gapPrevCell;
    this.i1Cell = i1Cell;
    this.i2Cell = i2Cell;
    this.i3Cell = i3Cell;
    this.i4Cell = i4Cell;
    this.intermediatesGridSector1Container = intermediatesGridSector1Container;
    this.lapCell = lapCell;
    this.lapRadioGroup = lapRadioGroup;
    this.lapTimeCell = lapTimeCell;
    this.lastLapRadioButton = lastLapRadioButton;
    this.positionCell = positionCell;
    this.racNameCell = racNameCell;
    this.sectorsButton = sectorsButton;
    this.speedCell = speedCell;
    this.speedCurrentCell = speedCurrentCell;
    this.timeCell = timeCell;
    this.tyresCell = tyresCell;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the layout type without
   * casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent. The root's layout_* attributes then get no parent to
   * resolve against, and the root stays detached until the caller adds it somewhere.
   */
  public static ViewStandingRacHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewStandingRacHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. Parent is used here only to build the root's
    // layout params; attaching is done by hand below, so bind still receives the header root and
    // not the parent.
    View root = inflater.inflate(R.layout.view_standing_rac_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must itself be a LinearLayout, because the constructor call casts it. A
   * view of another class throws ClassCastException, and it does so only after all eighteen
   * children were found.
   */
  public static ViewStandingRacHeaderBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // This is a labelled block. A failed lookup breaks out of it while id still holds the id just
    // tried. For example, if i3Cell is absent, the block exits right after id is set to
    // R.id.i3Cell, the i4Cell lookup and all later lookups never run, and the error names i3Cell.
    missingId: {
      id = R.id.bestLapRadioButton;
      // Each cast assumes the found view has the declared class. If the id is on a different
      // widget class, a ClassCastException is thrown instead of the missing-view error.
      RadioButton bestLapRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (bestLapRadioButton == null) {
        break missingId;
      }

      id = R.id.gapPrevCell;
      TextView gapPrevCell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gapPrevCell == null) {
        break missingId;
      }

      id = R.id.i1Cell;
      TextView i1Cell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (i1Cell == null) {
        break missingId;
      }

      id = R.id.i2Cell;
      TextView i2Cell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (i2Cell == null) {
        break missingId;
      }

      id = R.id.i3Cell;
      TextView i3Cell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (i3Cell == null) {
        break missingId;
      }

      id = R.id.i4Cell;
      TextView i4Cell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (i4Cell == null) {
        break missingId;
      }

      id = R.id.intermediatesGridSector1Container;
      LinearLayout intermediatesGridSector1Container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (intermediatesGridSector1Container == null) {
        break missingId;
      }

      id = R.id.lapCell;
      TextView lapCell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lapCell == null) {
        break missingId;
      }

      id = R.id.lapRadioGroup;
      RadioGroup lapRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (lapRadioGroup == null) {
        break missingId;
      }

      id = R.id.lapTimeCell;
      LinearLayout lapTimeCell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lapTimeCell == null) {
        break missingId;
      }

      id = R.id.lastLapRadioButton;
      RadioButton lastLapRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lastLapRadioButton == null) {
        break missingId;
      }

      id = R.id.positionCell;
      TextView positionCell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionCell == null) {
        break missingId;
      }

      id = R.id.racNameCell;
      TextView racNameCell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (racNameCell == null) {
        break missingId;
      }

      id = R.id.sectorsButton;
      SectorsMenuButton sectorsButton = (SectorsMenuButton) ViewBindings.findChildViewById(rootView, id);
      if (sectorsButton == null) {
        break missingId;
      }

      id = R.id.speedCell;
      TextView speedCell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedCell == null) {
        break missingId;
      }

      id = R.id.speedCurrentCell;
      TextView speedCurrentCell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedCurrentCell == null) {
        break missingId;
      }

      id = R.id.timeCell;
      TextView timeCell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeCell == null) {
        break missingId;
      }

      id = R.id.tyresCell;
      TextView tyresCell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tyresCell == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeeded, so no public field of the
      // binding is ever null.
      return new ViewStandingRacHeaderBinding((LinearLayout) rootView, bestLapRadioButton,
          gapPrevCell, i1Cell, i2Cell, i3Cell, i4Cell, intermediatesGridSector1Container, lapCell,
          lapRadioGroup, lapTimeCell, lastLapRadioButton, positionCell, racNameCell, sectorsButton,
          speedCell, speedCurrentCell, timeCell, tyresCell);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns null, so callers need no null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
