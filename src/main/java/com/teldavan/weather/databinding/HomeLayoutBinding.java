/*
 * Binds the home_layout resource, a ConstraintLayout with a ViewPager2, an icon row, two Lottie
 * animation views and an included loading layout. bind looks up home_pager, icon_ll, loading,
 * no_content and no_net in that order. It wraps the loading view in its own LoadingLayoutBinding,
 * so that child's views are reached through the nested binding. Any missing id, including one
 * missing inside the loading include, ends in a NullPointerException naming it.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.teldavan.weather.R;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 homePager;

  @NonNull
  public final LinearLayout iconLl;

  /**
   * A nested binding rather than a View, so the included views are reached as loading.dialogLl and
   * loading.dialogProgress, and loading.getRoot() is the included root.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  /**
   * noContent and noNet are separate Lottie views under the ids no_content and no_net; bind
   * requires both.
   */
  @NonNull
  public final LottieAnimationView noContent;

  @NonNull
  public final LottieAnimationView noNet;

  private HomeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 homePager,
      @NonNull LinearLayout iconLl, @NonNull LoadingLayoutBinding loading,
      @NonNull LottieAnimationView noContent, @NonNull LottieAnimationView noNet) {
    this.rootView = rootView;
    this.homePager = homePager;
    this.iconLl = iconLl;
    this.loading = loading;
    this.noContent = noContent;
    this.noNet = noNet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, which calls addView on parent and so needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id names the lookup in progress, so a break reports the first missing view in this order.
    missingId: {
      id = R.id.home_pager;
      ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.icon_ll;
      LinearLayout iconLl = ViewBindings.findChildViewById(rootView, id);
      if (iconLl == null) {
        break missingId;
      }

      id = R.id.loading;
      // Only the included root is found here; its own children are not checked until the nested
      // bind below.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // LoadingLayoutBinding.bind casts this view to ConstraintLayout and checks dialog_ll and
      // dialog_progress itself. A failure there throws from the nested call, so its message names
      // the inner id. It also runs before no_content and no_net are checked, so a broken include
      // is reported even when those are missing too.
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      id = R.id.no_content;
      LottieAnimationView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.no_net;
      LottieAnimationView noNet = ViewBindings.findChildViewById(rootView, id);
      if (noNet == null) {
        break missingId;
      }

      return new HomeLayoutBinding((ConstraintLayout) rootView, homePager, iconLl,
          binding_loading, noContent, noNet);
    }
    // The id is turned into its resource name, such as one ending in id/no_net, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
