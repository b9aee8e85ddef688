/*
 * Holds typed references to the root LinearLayout and twenty-eight required children of
 * car_main_layout, so callers can update them without repeated lookups. The inflate overloads
 * build the layout with a LayoutInflater and pass the new root to bind, and bind can also wrap a
 * tree that was inflated elsewhere. bind looks up every id in alphabetical order of id name, which
 * is the same order as the fields and constructor parameters. It either returns a binding with all
 * fields set or throws, naming the first missing id. The layout must therefore contain both the
 * sp-prefixed views and their unprefixed counterparts, such as search_rl and sp_search_rl, at the
 * same time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldavan.weather.R;
import com.teldavan.weather.view.AirQualityProgressView;

/**
 * Instances come only from bind, since the constructor is private. The binding keeps no state
 * besides its final view references, which stay fixed to the views found at bind time.
 */
public final class CarMainLayoutBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout airCard;

  @NonNull
  public final TextView airValue;

  @NonNull
  public final AirQualityProgressView airView;

  @NonNull
  public final TextView carSearchInput;

  @NonNull
  public final TextView downTempTxt;

  @NonNull
  public final RecyclerView home24Recycler;

  @NonNull
  public final RecyclerView home7Recycler;

  @NonNull
  public final LottieAnimationView homeAnima;

  @NonNull
  public final TextView homeCity;

  @NonNull
  public final ImageView homeCityIcon;

  /**
   * Typed as LinearLayout, so the view with id home_city_rl must be one for bind to succeed.
   */
  @NonNull
  public final LinearLayout homeCityRl;

  @NonNull
  public final TextView homeDetail;

  @NonNull
  public final TextView homeLocationPosition;

  @NonNull
  public final ImageView homeSetting;

  @NonNull
  public final TextView homeSpLocationPosition;

  @NonNull
  public final TextView homeTempStatus;

  @NonNull
  public final TextView homeUpdateTop;

  /**
   * hpLand and spLand are both ConstraintLayouts and both required, so bind fails if either is
   * removed from the layout.
   */
  @NonNull
  public final ConstraintLayout hpLand;

  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final TextView spCarSearchInput;

  @NonNull
  public final ImageView spHomeSetting;

  @NonNull
  public final ConstraintLayout spLand;

  @NonNull
  public final RelativeLayout spSearchRl;

  @NonNull
  public final LinearLayout tempLl;

  @NonNull
  public final RelativeLayout time24Card;

  @NonNull
  public final RelativeLayout time7Card;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView upTempTxt;

  /**
   * Stores the views that bind has already found and checked; it performs no lookups or null
   * checks itself.
   */
  private CarMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout airCard,
      @NonNull TextView airValue, @NonNull AirQualityProgressView airView,
      @NonNull TextView carSearchInput, @NonNull TextView downTempTxt,
      @NonNull RecyclerView home24Recycler, @NonNull RecyclerView home7Recycler,
      @NonNull LottieAnimationView homeAnima, @NonNull TextView homeCity,
      @NonNull ImageView homeCityIcon, @NonNull LinearLayout homeCityRl,
      @NonNull TextView homeDetail, @NonNull TextView homeLocationPosition,
      @NonNull ImageView homeSetting, @NonNull TextView homeSpLocationPosition,
      @NonNull TextView homeTempStatus, @NonNull TextView homeUpdateTop,
      @NonNull ConstraintLayout hpLand, @NonNull RelativeLayout searchRl,
      @NonNull TextView spCarSearchInput, @NonNull ImageView spHomeSetting,
      @NonNull ConstraintLayout spLand, @NonNull RelativeLayout spSearchRl,
      @NonNull LinearLayout tempLl, @NonNull RelativeLayout time24Card,
      @NonNull RelativeLayout time7Card, @NonNull View topSpace, @NonNull TextView upTempTxt) {
    this.rootView = rootView;
    this.airCard = airCard;
    this.airValue = airValue;
    this.airView = airView;
    this.carSearchInput = carSearchInput;
    this.downTempTxt = downTempTxt;
    this.home24Recycler = home24Recycler;
    this.home7Recycler = home7Recycler;
    this.homeAnima = homeAnima;
    this.homeCity = homeCity;
    this.homeCityIcon = homeCityIcon;
    this.homeCityRl = homeCityRl;
    this.homeDetail = homeDetail;
    this.homeLocationPosition = homeLocationPosition;
    this.homeSetting = homeSetting;
    this.homeSpLocationPosition = homeSpLocationPosition;
    this.homeTempStatus = homeTempStatus;
    this.homeUpdateTop = homeUpdateTop;
    this.hpLand = hpLand;
    this.searchRl = searchRl;
    this.spCarSearchInput = spCarSearchInput;
    this.spHomeSetting = spHomeSetting;
    this.spLand = spLand;
    this.spSearchRl = spSearchRl;
    this.tempLl = tempLl;
    this.time24Card = time24Card;
    this.time7Card = time7Card;
    this.topSpace = topSpace;
    this.upTempTxt = upTempTxt;
  }

  /**
   * Returns the root with the narrower LinearLayout type, so layout-specific calls need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and placing
    // the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would otherwise return the parent instead of
    // the inflated root. Here a non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.car_main_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment has already happened, so a failed bind leaves the inflated view inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CarMainLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Every failed lookup leaves this labelled block early and skips the constructor. The String
    // declared after the block shares the name but is a separate local variable.
    missingId: {
      id = R.id.air_card;
      RelativeLayout airCard = ViewBindings.findChildViewById(rootView, id);
      if (airCard == null) {
        break missingId;
      }

      id = R.id.air_value;
      TextView airValue = ViewBindings.findChildViewById(rootView, id);
      if (airValue == null) {
        break missingId;
      }

      id = R.id.air_view;
      AirQualityProgressView airView = ViewBindings.findChildViewById(rootView, id);
      if (airView == null) {
        break missingId;
      }

      id = R.id.car_search_input;
      TextView carSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (carSearchInput == null) {
        break missingId;
      }

      id = R.id.down_temp_txt;
      TextView downTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (downTempTxt == null) {
        break missingId;
      }

      id = R.id.home_24_recycler;
      RecyclerView home24Recycler = ViewBindings.findChildViewById(rootView, id);
      if (home24Recycler == null) {
        break missingId;
      }

      id = R.id.home_7_recycler;
      RecyclerView home7Recycler = ViewBindings.findChildViewById(rootView, id);
      if (home7Recycler == null) {
        break missingId;
      }

      id = R.id.home_anima;
      LottieAnimationView homeAnima = ViewBindings.findChildViewById(rootView, id);
      if (homeAnima == null) {
        break missingId;
      }

      id = R.id.home_city;
      TextView homeCity = ViewBindings.findChildViewById(rootView, id);
      if (homeCity == null) {
        break missingId;
      }

      id = R.id.home_city_icon;
      ImageView homeCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeCityIcon == null) {
        break missingId;
      }

      id = R.id.home_city_rl;
      // findChildViewById is generic, so the declared type is enforced by a cast at this
      // assignment. If the view with this id is not a LinearLayout, ClassCastException is thrown
      // instead of the missing-view error.
      LinearLayout homeCityRl = ViewBindings.findChildViewById(rootView, id);
      if (homeCityRl == null) {
        break missingId;
      }

      id = R.id.home_detail;
      TextView homeDetail = ViewBindings.findChildViewById(rootView, id);
      if (homeDetail == null) {
        break missingId;
      }

      id = R.id.home_location_position;
      TextView homeLocationPosition = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationPosition == null) {
        break missingId;
      }

      id = R.id.home_setting;
      ImageView homeSetting = ViewBindings.findChildViewById(rootView, id);
      if (homeSetting == null) {
        break missingId;
      }

      id = R.id.home_sp_location_position;
      TextView homeSpLocationPosition = ViewBindings.findChildViewById(rootView, id);
      if (homeSpLocationPosition == null) {
        break missingId;
      }

      id = R.id.home_temp_status;
      TextView homeTempStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeTempStatus == null) {
        break missingId;
      }

      id = R.id.home_update_top;
      TextView homeUpdateTop = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateTop == null) {
        break missingId;
      }

      id = R.id.hp_land;
      ConstraintLayout hpLand = ViewBindings.findChildViewById(rootView, id);
      if (hpLand == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      // The sp-prefixed lookups mirror earlier unprefixed ones, and each is required on its own,
      // so a layout that defines only one of a pair still fails.
      id = R.id.sp_car_search_input;
      TextView spCarSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (spCarSearchInput == null) {
        break missingId;
      }

      id = R.id.sp_home_setting;
      ImageView spHomeSetting = ViewBindings.findChildViewById(rootView, id);
      if (spHomeSetting == null) {
        break missingId;
      }

      id = R.id.sp_land;
      ConstraintLayout spLand = ViewBindings.findChildViewById(rootView, id);
      if (spLand == null) {
        break missingId;
      }

      id = R.id.sp_search_rl;
      RelativeLayout spSearchRl = ViewBindings.findChildViewById(rootView, id);
      if (spSearchRl == null) {
        break missingId;
      }

      id = R.id.temp_ll;
      LinearLayout tempLl = ViewBindings.findChildViewById(rootView, id);
      if (tempLl == null) {
        break missingId;
      }

      id = R.id.time_24_card;
      RelativeLayout time24Card = ViewBindings.findChildViewById(rootView, id);
      if (time24Card == null) {
        break missingId;
      }

      id = R.id.time_7_card;
      RelativeLayout time7Card = ViewBindings.findChildViewById(rootView, id);
      if (time7Card == null) {
        break missingId;
      }

      id = R.id.top_space;
      // Declared as a plain View, so any view class carrying top_space passes and only its
      // presence is checked.
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.up_temp_txt;
      TextView upTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (upTempTxt == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The LinearLayout cast is the last
      // check and throws ClassCastException if the root is some other type.
      return new CarMainLayoutBinding((LinearLayout) rootView, airCard, airValue, airView,
          carSearchInput, downTempTxt, home24Recycler, home7Recycler, homeAnima, homeCity,
          homeCityIcon, homeCityRl, homeDetail, homeLocationPosition, homeSetting,
          homeSpLocationPosition, homeTempStatus, homeUpdateTop, hpLand, searchRl, spCarSearchInput,
          spHomeSetting, spLand, spSearchRl, tempLl, time24Card, time7Card, topSpace, upTempTxt);
    }
    // Only a break reaches this point, with id left at the first view not found in lookup order.
    // For example, if air_card and up_temp_txt are both absent, only
    // "com.teldavan.weather:id/air_card" is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in alphabetical order of id name, the reported id is the alphabetically
    // first missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
