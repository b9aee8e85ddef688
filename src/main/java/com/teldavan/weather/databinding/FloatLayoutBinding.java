/*
 * Holds typed references to the views of the float_layout resource so callers can use them as
 * fields instead of looking each one up. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up every required child id in a fixed order and calls the private
 * constructor only after all of them are found, so a returned object always has all seventeen
 * public view fields set. The first absent id stops the lookup and is reported by its resource
 * name in a NullPointerException. The root must be a RelativeLayout, and helloLl is that same root
 * object rather than a child.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FloatLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that bind stores in helloLl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsRl;

  @NonNull
  public final TextView adsTip;

  @NonNull
  public final RecyclerView floatRecycler;

  @NonNull
  public final ImageView floatRight;

  /**
   * Not found by id: bind assigns the root itself here, so helloLl and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout helloLl;

  @NonNull
  public final TextView highTemp;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final TextView lowTemp;

  @NonNull
  public final LinearLayout tempLl;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * ExoPlayer's PlayerView under the video_view id; bind fails if the layout lacks it, like every
   * other child here.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final TextView weatherAreaTemperature;

  @NonNull
  public final TextView weatherCity;

  @NonNull
  public final TextView weatherFlag;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherJw;

  @NonNull
  public final TextView weatherName;

  private FloatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adsRl,
      @NonNull TextView adsTip, @NonNull RecyclerView floatRecycler,
      @NonNull ImageView floatRight, @NonNull RelativeLayout helloLl, @NonNull TextView highTemp,
      @NonNull LinearLayout leftLl, @NonNull TextView lowTemp, @NonNull LinearLayout tempLl,
      @NonNull RelativeLayout topRl, @NonNull PlayerView videoView,
      @NonNull TextView weatherAreaTemperature, @NonNull TextView weatherCity,
      @NonNull TextView weatherFlag, @NonNull ImageView weatherIcon, @NonNull TextView weatherJw,
      @NonNull TextView weatherName) {
    this.rootView = rootView;
    this.adsRl = adsRl;
    this.adsTip = adsTip;
    this.floatRecycler = floatRecycler;
    this.floatRight = floatRight;
    this.helloLl = helloLl;
    this.highTemp = highTemp;
    this.leftLl = leftLl;
    this.lowTemp = lowTemp;
    this.tempLl = tempLl;
    this.topRl = topRl;
    this.videoView = videoView;
    this.weatherAreaTemperature = weatherAreaTemperature;
    this.weatherCity = weatherCity;
    this.weatherFlag = weatherFlag;
    this.weatherIcon = weatherIcon;
    this.weatherJw = weatherJw;
    this.weatherName = weatherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere until the caller adds it.
   */
  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without adding the view. Any attaching happens just below, which requires a non-null
    // parent whenever attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every id checked below. Otherwise the root
   * casts throw ClassCastException, or the missing-view path throws NullPointerException.
   */
  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was just missed.
    // With several views missing, only the earliest in this order is reported: if both ads_tip and
    // weather_name are absent, the message names ads_tip.
    missingId: {
      id = R.id.ads_rl;
      RelativeLayout adsRl = ViewBindings.findChildViewById(rootView, id);
      if (adsRl == null) {
        break missingId;
      }

      id = R.id.ads_tip;
      TextView adsTip = ViewBindings.findChildViewById(rootView, id);
      if (adsTip == null) {
        break missingId;
      }

      id = R.id.float_recycler;
      RecyclerView floatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (floatRecycler == null) {
        break missingId;
      }

      id = R.id.float_right;
      ImageView floatRight = ViewBindings.findChildViewById(rootView, id);
      if (floatRight == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself, cast to RelativeLayout.
      RelativeLayout helloLl = (RelativeLayout) rootView;

      id = R.id.high_temp;
      TextView highTemp = ViewBindings.findChildViewById(rootView, id);
      if (highTemp == null) {
        break missingId;
      }

      id = R.id.left_ll;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.low_temp;
      TextView lowTemp = ViewBindings.findChildViewById(rootView, id);
      if (lowTemp == null) {
        break missingId;
      }

      id = R.id.temp_ll;
      LinearLayout tempLl = ViewBindings.findChildViewById(rootView, id);
      if (tempLl == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.weather_area_temperature;
      TextView weatherAreaTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherAreaTemperature == null) {
        break missingId;
      }

      id = R.id.weather_city;
      TextView weatherCity = ViewBindings.findChildViewById(rootView, id);
      if (weatherCity == null) {
        break missingId;
      }

      id = R.id.weather_flag;
      TextView weatherFlag = ViewBindings.findChildViewById(rootView, id);
      if (weatherFlag == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_jw;
      TextView weatherJw = ViewBindings.findChildViewById(rootView, id);
      if (weatherJw == null) {
        break missingId;
      }

      id = R.id.weather_name;
      TextView weatherName = ViewBindings.findChildViewById(rootView, id);
      if (weatherName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups above returned non-null, so no field of the new
      // object is ever null.
      return new FloatLayoutBinding((RelativeLayout) rootView, adsRl, adsTip, floatRecycler,
          floatRight, helloLl, highTemp, leftLl, lowTemp, tempLl, topRl, videoView,
          weatherAreaTemperature, weatherCity, weatherFlag, weatherIcon, weatherJw, weatherName);
    }
    // getResourceName turns the int id into its full package:type/name form, so a missing
    // weather_city gives a message ending in id/weather_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
