/*
 * Binds the history_item resource, a ConstraintLayout holding four TextViews and a spacer view, to
 * typed fields. inflate creates the tree and hands it to bind. bind checks history_city,
 * history_down_temp_txt, history_temp, history_up_temp_txt and top_space in that order and
 * constructs the object only when every one is present. A missing id is turned into its resource
 * name and thrown as a NullPointerException.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyCity;

  @NonNull
  public final TextView historyDownTempTxt;

  @NonNull
  public final TextView historyTemp;

  @NonNull
  public final TextView historyUpTempTxt;

  /**
   * Typed only as View, so any widget carrying the top_space id satisfies bind.
   */
  @NonNull
  public final View topSpace;

  private HistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView historyCity,
      @NonNull TextView historyDownTempTxt, @NonNull TextView historyTemp,
      @NonNull TextView historyUpTempTxt, @NonNull View topSpace) {
    this.rootView = rootView;
    this.historyCity = historyCity;
    this.historyDownTempTxt = historyDownTempTxt;
    this.historyTemp = historyTemp;
    this.historyUpTempTxt = historyUpTempTxt;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only shapes the layout params. A true attachToParent with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the constructor call casts it after all five
   * lookups succeed.
   */
  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break exits with the first missing
    // view; for example, absent history_temp and top_space report history_temp.
    missingId: {
      id = R.id.history_city;
      TextView historyCity = ViewBindings.findChildViewById(rootView, id);
      if (historyCity == null) {
        break missingId;
      }

      id = R.id.history_down_temp_txt;
      TextView historyDownTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (historyDownTempTxt == null) {
        break missingId;
      }

      id = R.id.history_temp;
      TextView historyTemp = ViewBindings.findChildViewById(rootView, id);
      if (historyTemp == null) {
        break missingId;
      }

      id = R.id.history_up_temp_txt;
      TextView historyUpTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (historyUpTempTxt == null) {
        break missingId;
      }

      id = R.id.top_space;
      // Unlike the TextViews above, no narrower type is required here, only that the id exists
      // below the root.
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new HistoryItemBinding((ConstraintLayout) rootView, historyCity, historyDownTempTxt,
          historyTemp, historyUpTempTxt, topSpace);
    }
    // Converts the stored id to a name such as one ending in id/history_city before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
