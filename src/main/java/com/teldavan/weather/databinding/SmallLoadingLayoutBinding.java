/*
 * Gives typed access to the two child views of the small_loading_layout tree, a LinearLayout and a
 * ProgressBar under a ConstraintLayout root. Both inflate overloads create the tree and pass its
 * root to bind, which looks up the children in a fixed order and builds the binding only if both
 * are found.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;

public final class SmallLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogLl;

  @NonNull
  public final ProgressBar dialogProgress;

  private SmallLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogLl, @NonNull ProgressBar dialogProgress) {
    this.rootView = rootView;
    this.dialogLl = dialogLl;
    this.dialogProgress = dialogProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent. Attaching
    // afterwards with addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.small_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_ll;
      LinearLayout dialogLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.dialog_progress;
      ProgressBar dialogProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (dialogProgress == null) {
        break missingId;
      }

      return new SmallLoadingLayoutBinding((ConstraintLayout) rootView, dialogLl, dialogProgress);
    }
    // Example: if dialog_ll exists but dialog_progress does not, id still holds
    // R.id.dialog_progress when the block is left, so the message names that id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
