/*
 * Binds one week_item tree, a FrameLayout root with eleven named views: a TemperatureChart, two
 * LinearLayouts, three images, and date, temperature and city text. bind resolves the ten child
 * views in field order, takes the root itself for widgetLlItem, and builds the binding only when
 * every lookup succeeds. The two inflate overloads just create the tree first and end in the same
 * bind call, so all three entry points fail the same way when a view is missing.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;
import com.teldavan.weather.view.TemperatureChart;

public final class WeekItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout downLl;

  /**
   * Declared as the app's TemperatureChart, so temp_chart in week_item must be that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final TemperatureChart tempChart;

  @NonNull
  public final LinearLayout upLl;

  @NonNull
  public final ImageView weekIvIcon;

  @NonNull
  public final TextView weekTvDate;

  @NonNull
  public final TextView weekTvHighTemp;

  @NonNull
  public final TextView weekTvTemp;

  @NonNull
  public final ImageView widgetIvBg;

  @NonNull
  public final ImageView widgetIvSmallIcon;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout widgetLlItem;

  @NonNull
  public final TextView widgetTvCity;

  private WeekItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout downLl,
      @NonNull TemperatureChart tempChart, @NonNull LinearLayout upLl,
      @NonNull ImageView weekIvIcon, @NonNull TextView weekTvDate, @NonNull TextView weekTvHighTemp,
      @NonNull TextView weekTvTemp, @NonNull ImageView widgetIvBg,
      @NonNull ImageView widgetIvSmallIcon, @NonNull FrameLayout widgetLlItem,
      @NonNull TextView widgetTvCity) {
    this.rootView = rootView;
    this.downLl = downLl;
    this.tempChart = tempChart;
    this.upLl = upLl;
    this.weekIvIcon = weekIvIcon;
    this.weekTvDate = weekTvDate;
    this.weekTvHighTemp = weekTvHighTemp;
    this.weekTvTemp = weekTvTemp;
    this.widgetIvBg = widgetIvBg;
    this.widgetIvSmallIcon = widgetIvSmallIcon;
    this.widgetLlItem = widgetLlItem;
    this.widgetTvCity = widgetTvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the week_item root rather than parent, which is
    // what bind needs. parent still supplies layout parameters and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the failing resource id, which
    // the code after the block turns into the message.
    missingId: {
      id = R.id.down_ll;
      LinearLayout downLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downLl == null) {
        break missingId;
      }

      id = R.id.temp_chart;
      TemperatureChart tempChart = (TemperatureChart) ViewBindings.findChildViewById(rootView, id);
      if (tempChart == null) {
        break missingId;
      }

      id = R.id.up_ll;
      LinearLayout upLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (upLl == null) {
        break missingId;
      }

      id = R.id.week_iv_icon;
      ImageView weekIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (weekIvIcon == null) {
        break missingId;
      }

      id = R.id.week_tv_date;
      TextView weekTvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekTvDate == null) {
        break missingId;
      }

      id = R.id.week_tv_high_temp;
      TextView weekTvHighTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekTvHighTemp == null) {
        break missingId;
      }

      id = R.id.week_tv_temp;
      TextView weekTvTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekTvTemp == null) {
        break missingId;
      }

      id = R.id.widget_iv_bg;
      ImageView widgetIvBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetIvBg == null) {
        break missingId;
      }

      id = R.id.widget_iv_small_icon;
      ImageView widgetIvSmallIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetIvSmallIcon == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this step cannot leave the block, and id
      // still holds widget_iv_small_icon.
      FrameLayout widgetLlItem = (FrameLayout) rootView;

      id = R.id.widget_tv_city;
      TextView widgetTvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetTvCity == null) {
        break missingId;
      }

      return new WeekItemBinding((FrameLayout) rootView, downLl, tempChart, upLl, weekIvIcon,
          weekTvDate, weekTvHighTemp, weekTvTemp, widgetIvBg, widgetIvSmallIcon, widgetLlItem,
          widgetTvCity);
    }
    // Example: if only widget_tv_city is missing, the nine earlier lookups pass, id is
    // R.id.widget_tv_city at the break, and the message ends with that name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
