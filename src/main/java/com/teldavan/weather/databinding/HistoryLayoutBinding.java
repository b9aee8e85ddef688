/*
 * Binds the history_layout resource to typed fields: a back image, a SwipeRecylerView and a plain
 * top view inside a ConstraintLayout root. The inflate overloads create the tree and call bind.
 * bind checks all_back, history_recycler and top_view in order and builds the object only when all
 * three exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;
import com.teldavan.weather.swipe.widget.SwipeRecylerView;

public final class HistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allBack;

  /**
   * The view with the history_recycler id must be a SwipeRecylerView; a different widget type
   * there fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwipeRecylerView historyRecycler;

  @NonNull
  public final View topView;

  private HistoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allBack,
      @NonNull SwipeRecylerView historyRecycler, @NonNull View topView) {
    this.rootView = rootView;
    this.allBack = allBack;
    this.historyRecycler = historyRecycler;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * all_back and top_view are searched only below this root, so the same all_back id used in other
   * layouts does not interfere.
   */
  @NonNull
  public static HistoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so if all_back and top_view are both missing, all_back is
    // reported.
    missingId: {
      id = R.id.all_back;
      ImageView allBack = ViewBindings.findChildViewById(rootView, id);
      if (allBack == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      SwipeRecylerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new HistoryLayoutBinding((ConstraintLayout) rootView, allBack, historyRecycler,
          topView);
    }
    // The exception text carries the resource name, for example ending in id/top_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
