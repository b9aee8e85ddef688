/*
 * Holds typed references to the views of one swipe_layout tree: six history views (five text views
 * and a button), a background image, a SwipeLayout, two more text views and the ConstraintLayout
 * root. Inflating and binding both end in bind, which fetches the ten child views by id in a fixed
 * order and stops at the first one that is missing. The root is stored twice, as rootView and as
 * swipeCtl, so code using swipeCtl works on the same view that getRoot returns.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;
import com.teldavan.weather.swipe.widget.SwipeLayout;

public final class SwipeLayoutBinding implements ViewBinding {
  /**
   * Same object as swipeCtl; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyCity;

  @NonNull
  public final Button historyDelete;

  @NonNull
  public final TextView historyDownTempTxt;

  @NonNull
  public final TextView historyStatus;

  @NonNull
  public final TextView historyTemp;

  @NonNull
  public final TextView historyUpTempTxt;

  @NonNull
  public final ImageView swipBg;

  @NonNull
  public final ConstraintLayout swipeCtl;

  /**
   * Typed as the app's own SwipeLayout, so the swipe_wp element in the layout must be that class
   * or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final SwipeLayout swipeWp;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTag;

  private SwipeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView historyCity,
      @NonNull Button historyDelete, @NonNull TextView historyDownTempTxt,
      @NonNull TextView historyStatus, @NonNull TextView historyTemp,
      @NonNull TextView historyUpTempTxt, @NonNull ImageView swipBg,
      @NonNull ConstraintLayout swipeCtl, @NonNull SwipeLayout swipeWp, @NonNull TextView tvDelete,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.historyCity = historyCity;
    this.historyDelete = historyDelete;
    this.historyDownTempTxt = historyDownTempTxt;
    this.historyStatus = historyStatus;
    this.historyTemp = historyTemp;
    this.historyUpTempTxt = historyUpTempTxt;
    this.swipBg = swipBg;
    this.swipeCtl = swipeCtl;
    this.swipeWp = swipeWp;
    this.tvDelete = tvDelete;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root, while the parent only lends layout parameters.
    // attachToParent true with a null parent is not allowed, since addView is called on it.
    View root = inflater.inflate(R.layout.swipe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so with several ids missing the exception names the first:
    // if both history_temp and tv_tag are absent, the error reports history_temp.
    missingId: {
      id = R.id.history_city;
      TextView historyCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyCity == null) {
        break missingId;
      }

      id = R.id.history_delete;
      Button historyDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_down_temp_txt;
      TextView historyDownTempTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyDownTempTxt == null) {
        break missingId;
      }

      id = R.id.history_status;
      TextView historyStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyStatus == null) {
        break missingId;
      }

      id = R.id.history_temp;
      TextView historyTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTemp == null) {
        break missingId;
      }

      id = R.id.history_up_temp_txt;
      TextView historyUpTempTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyUpTempTxt == null) {
        break missingId;
      }

      id = R.id.swip_bg;
      ImageView swipBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (swipBg == null) {
        break missingId;
      }

      // swipeCtl is the root itself, taken by a cast rather than a lookup, so no id check can fail
      // here and id keeps its previous value.
      ConstraintLayout swipeCtl = (ConstraintLayout) rootView;

      id = R.id.swipe_wp;
      SwipeLayout swipeWp = (SwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeWp == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Every argument reaching this point has passed its null check, matching the @NonNull
      // fields.
      return new SwipeLayoutBinding((ConstraintLayout) rootView, historyCity, historyDelete,
          historyDownTempTxt, historyStatus, historyTemp, historyUpTempTxt, swipBg, swipeCtl,
          swipeWp, tvDelete, tvTag);
    }
    // getResourceName turns the failed id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
