/*
 * Gives typed access to the four child views of the float_recyler_layout resource, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass it to bind. bind looks up
 * recycler_day, recycler_icon, recycler_max and recycler_min in that order and builds the object
 * only when all four are found. The first missing one is named in a NullPointerException.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;

public final class FloatRecylerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recyclerDay;

  @NonNull
  public final ImageView recyclerIcon;

  @NonNull
  public final TextView recyclerMax;

  @NonNull
  public final TextView recyclerMin;

  private FloatRecylerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView recyclerDay,
      @NonNull ImageView recyclerIcon, @NonNull TextView recyclerMax,
      @NonNull TextView recyclerMin) {
    this.rootView = rootView;
    this.recyclerDay = recyclerDay;
    this.recyclerIcon = recyclerIcon;
    this.recyclerMax = recyclerMax;
    this.recyclerMin = recyclerMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatRecylerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatRecylerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching happens below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.float_recyler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException even after every
   * child is found.
   */
  @NonNull
  public static FloatRecylerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing id. If
    // recycler_icon and recycler_min are both absent, only recycler_icon is reported.
    missingId: {
      id = R.id.recycler_day;
      TextView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.recycler_icon;
      ImageView recyclerIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIcon == null) {
        break missingId;
      }

      id = R.id.recycler_max;
      TextView recyclerMax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMax == null) {
        break missingId;
      }

      id = R.id.recycler_min;
      TextView recyclerMin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMin == null) {
        break missingId;
      }

      return new FloatRecylerLayoutBinding((LinearLayout) rootView, recyclerDay, recyclerIcon,
          recyclerMax, recyclerMin);
    }
    // The numeric id is resolved to its resource name so the exception names the view, for example
    // one ending in id/recycler_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
