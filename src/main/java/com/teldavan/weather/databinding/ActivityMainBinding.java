/*
 * Gives typed, final references to sixteen named children of the activity_main layout and to its
 * LinearLayout root, so callers can reach each view without repeated lookups. Both inflate
 * overloads build the layout through a LayoutInflater and pass the new root to bind, and bind can
 * also be called directly on a tree that is already inflated. bind searches for every required id
 * in alphabetical order of id name. It either returns a complete binding or throws, naming the
 * first id it could not find. The object holds only these references and keeps no other state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.teldavan.weather.R;
import com.teldavan.weather.view.AirQualityProgressView;

/**
 * Only bind can create an instance, because the constructor is private, so holding an instance
 * means every lookup found its view.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsCard;

  @NonNull
  public final ImageView adsImg;

  @NonNull
  public final RelativeLayout airCard;

  @NonNull
  public final TextView airValue;

  @NonNull
  public final AirQualityProgressView airView;

  @NonNull
  public final ImageView allBack;

  @NonNull
  public final RecyclerView home24Recycler;

  @NonNull
  public final RecyclerView home7Recycler;

  @NonNull
  public final LottieAnimationView homeAnima;

  @NonNull
  public final TextView homeCity;

  @NonNull
  public final TextView homeDetail;

  @NonNull
  public final TextView homeLal;

  @NonNull
  public final ImageView homeList;

  @NonNull
  public final RelativeLayout time24Card;

  @NonNull
  public final RelativeLayout time7Card;

  @NonNull
  public final View topSpace;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adsCard,
      @NonNull ImageView adsImg, @NonNull RelativeLayout airCard, @NonNull TextView airValue,
      @NonNull AirQualityProgressView airView, @NonNull ImageView allBack,
      @NonNull RecyclerView home24Recycler, @NonNull RecyclerView home7Recycler,
      @NonNull LottieAnimationView homeAnima, @NonNull TextView homeCity,
      @NonNull TextView homeDetail, @NonNull TextView homeLal, @NonNull ImageView homeList,
      @NonNull RelativeLayout time24Card, @NonNull RelativeLayout time7Card,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.adsCard = adsCard;
    this.adsImg = adsImg;
    this.airCard = airCard;
    this.airValue = airValue;
    this.airView = airView;
    this.allBack = allBack;
    this.home24Recycler = home24Recycler;
    this.home7Recycler = home7Recycler;
    this.homeAnima = homeAnima;
    this.homeCity = homeCity;
    this.homeDetail = homeDetail;
    this.homeLal = homeLal;
    this.homeList = homeList;
    this.time24Card = time24Card;
    this.time7Card = time7Card;
    this.topSpace = topSpace;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes produce no layout params, and the
    // caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done here by hand instead. With attachToParent true and a null parent, addView
    // throws NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached at this point, so if bind throws, the parent keeps the child it
    // was given.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call. The
    // String declared after the block reuses the name but is a separate local variable.
    missingId: {
      id = R.id.ads_card;
      RelativeLayout adsCard = ViewBindings.findChildViewById(rootView, id);
      if (adsCard == null) {
        break missingId;
      }

      id = R.id.ads_img;
      ImageView adsImg = ViewBindings.findChildViewById(rootView, id);
      if (adsImg == null) {
        break missingId;
      }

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

      id = R.id.all_back;
      ImageView allBack = ViewBindings.findChildViewById(rootView, id);
      if (allBack == null) {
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

      id = R.id.home_detail;
      TextView homeDetail = ViewBindings.findChildViewById(rootView, id);
      if (homeDetail == null) {
        break missingId;
      }

      id = R.id.home_lal;
      TextView homeLal = ViewBindings.findChildViewById(rootView, id);
      if (homeLal == null) {
        break missingId;
      }

      id = R.id.home_list;
      ImageView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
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
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast then throws ClassCastException
      // if rootView is not a LinearLayout, so this type check comes after every lookup.
      return new ActivityMainBinding((LinearLayout) rootView, adsCard, adsImg, airCard, airValue,
          airView, allBack, home24Recycler, home7Recycler, homeAnima, homeCity, homeDetail, homeLal,
          homeList, time24Card, time7Card, topSpace);
    }
    // This is reached only through a break, so id still holds the first lookup that failed. The
    // message names the full resource, e.g. "com.teldavan.weather:id/ads_card" when ads_card is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views fail here, when the binding is made, rather than leaving null fields, so
    // removing or renaming one of these ids in the layout shows up immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
