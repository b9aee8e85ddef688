/*
 * Binds the loading_layout resource, a ConstraintLayout holding a LinearLayout and a ProgressBar,
 * to typed fields. It can be inflated on its own through inflate, or bound to an existing included
 * view through bind, as HomeLayoutBinding does with its loading child. bind requires dialog_ll and
 * then dialog_progress, and throws a NullPointerException naming the first one absent.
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

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogLl;

  @NonNull
  public final ProgressBar dialogProgress;

  private LoadingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dialogLl,
      @NonNull ProgressBar dialogProgress) {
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
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null if attachToParent is true,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Whatever view is passed in must be a ConstraintLayout, including an included root handed over
   * by another binding; otherwise the constructor cast throws ClassCastException.
   */
  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If dialog_ll is missing, dialog_progress is never looked up, and the message names
    // dialog_ll.
    missingId: {
      id = R.id.dialog_ll;
      LinearLayout dialogLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.dialog_progress;
      ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgress == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((ConstraintLayout) rootView, dialogLl, dialogProgress);
    }
    // Resolves the int id to a name such as one ending in id/dialog_progress for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
