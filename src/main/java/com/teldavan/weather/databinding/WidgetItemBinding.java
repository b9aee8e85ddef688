/*
 * Binds the widget_item tree, a FrameLayout root whose seven public views are three images, three
 * text views and the root again as widgetLlItem. inflate builds the tree and passes it to bind.
 * bind looks up the six children by id in field order, reuses the root for widgetLlItem, and
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;

public final class WidgetItemBinding implements ViewBinding {
  /**
   * Also exposed as widgetLlItem; both fields point to the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView widgetIvBg;

  @NonNull
  public final ImageView widgetIvIcon;

  @NonNull
  public final ImageView widgetIvSmallIcon;

  @NonNull
  public final FrameLayout widgetLlItem;

  @NonNull
  public final TextView widgetTvCity;

  @NonNull
  public final TextView widgetTvDate;

  @NonNull
  public final TextView widgetTvTemp;

  private WidgetItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView widgetIvBg,
      @NonNull ImageView widgetIvIcon, @NonNull ImageView widgetIvSmallIcon,
      @NonNull FrameLayout widgetLlItem, @NonNull TextView widgetTvCity,
      @NonNull TextView widgetTvDate, @NonNull TextView widgetTvTemp) {
    this.rootView = rootView;
    this.widgetIvBg = widgetIvBg;
    this.widgetIvIcon = widgetIvIcon;
    this.widgetIvSmallIcon = widgetIvSmallIcon;
    this.widgetLlItem = widgetLlItem;
    this.widgetTvCity = widgetTvCity;
    this.widgetTvDate = widgetTvDate;
    this.widgetTvTemp = widgetTvTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so no parent-derived layout parameters are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind. attachToParent
    // true then adds it with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_iv_bg;
      ImageView widgetIvBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetIvBg == null) {
        break missingId;
      }

      id = R.id.widget_iv_icon;
      ImageView widgetIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetIvIcon == null) {
        break missingId;
      }

      id = R.id.widget_iv_small_icon;
      ImageView widgetIvSmallIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetIvSmallIcon == null) {
        break missingId;
      }

      // widgetLlItem needs no lookup because it is the root. With no check here, id still holds
      // widget_iv_small_icon until the next assignment.
      FrameLayout widgetLlItem = (FrameLayout) rootView;

      id = R.id.widget_tv_city;
      TextView widgetTvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetTvCity == null) {
        break missingId;
      }

      id = R.id.widget_tv_date;
      TextView widgetTvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetTvDate == null) {
        break missingId;
      }

      id = R.id.widget_tv_temp;
      TextView widgetTvTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetTvTemp == null) {
        break missingId;
      }

      return new WidgetItemBinding((FrameLayout) rootView, widgetIvBg, widgetIvIcon,
          widgetIvSmallIcon, widgetLlItem, widgetTvCity, widgetTvDate, widgetTvTemp);
    }
    // Example: a layout lacking widget_tv_date passes the first four steps, breaks with id equal
    // to R.id.widget_tv_date, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
