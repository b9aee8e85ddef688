/*
 * Wraps an inflated set_layout view tree in an object holding typed, final references to its eight
 * named child views plus the NestedScrollView root. Callers either inflate a fresh tree through
 * one of the two inflate overloads or hand an existing tree to bind, and both paths end in bind.
 * bind resolves every child by resource id once and fails fast with a NullPointerException naming
 * the first id it cannot find. The fields are final, so the references stay fixed for as long as
 * the binding is kept.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;

public final class SetLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView openCF;

  @NonNull
  public final RelativeLayout setAppInfo;

  @NonNull
  public final RelativeLayout setFloat;

  @NonNull
  public final RelativeLayout setTempOpen;

  @NonNull
  public final RelativeLayout setUpdate;

  @NonNull
  public final TextView setVersion;

  @NonNull
  public final RelativeLayout setWeatherList;

  @NonNull
  public final View topSpace;

  private SetLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView openCF,
      @NonNull RelativeLayout setAppInfo, @NonNull RelativeLayout setFloat,
      @NonNull RelativeLayout setTempOpen, @NonNull RelativeLayout setUpdate,
      @NonNull TextView setVersion, @NonNull RelativeLayout setWeatherList,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.openCF = openCF;
    this.setAppInfo = setAppInfo;
    this.setFloat = setFloat;
    this.setTempOpen = setTempOpen;
    this.setUpdate = setUpdate;
    this.setVersion = setVersion;
    this.setWeatherList = setWeatherList;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout parameters are applied and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than the
    // parent. The parent, if given, still supplies layout parameters, and attaching is done by
    // hand just below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path while id still holds the
    // resource id that was just tried.
    missingId: {
      id = R.id.open_c_f;
      ImageView openCF = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (openCF == null) {
        break missingId;
      }

      id = R.id.set_app_info;
      RelativeLayout setAppInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (setAppInfo == null) {
        break missingId;
      }

      id = R.id.set_float;
      RelativeLayout setFloat = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (setFloat == null) {
        break missingId;
      }

      id = R.id.set_temp_open;
      RelativeLayout setTempOpen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (setTempOpen == null) {
        break missingId;
      }

      id = R.id.set_update;
      RelativeLayout setUpdate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (setUpdate == null) {
        break missingId;
      }

      id = R.id.set_version;
      TextView setVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setVersion == null) {
        break missingId;
      }

      id = R.id.set_weather_list;
      RelativeLayout setWeatherList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (setWeatherList == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new SetLayoutBinding((NestedScrollView) rootView, openCF, setAppInfo, setFloat,
          setTempOpen, setUpdate, setVersion, setWeatherList, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
