/*
 * Binds the sp_layout tree, which exposes no named child views, so the binding only carries its
 * ConstraintLayout root. inflate creates the tree and bind wraps it without any id lookups.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldavan.weather.R;

public final class SpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SpLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only input check. The cast below still
    // throws if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpLayoutBinding((ConstraintLayout) rootView);
  }
}
