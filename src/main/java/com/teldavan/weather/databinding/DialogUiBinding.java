/*
 * Wraps the dialog_ui layout. inflate builds it with a LayoutInflater, and bind then finds five
 * required children (a ProgressBar, an ImageView and three TextViews), returning a binding only
 * when all are present. Lookups run in alphabetical order of id name, so any failure names the
 * first missing id in that order.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;

/**
 * Constructed only through bind, so every field of an instance refers to a view that was found;
 * nothing else is stored.
 */
public final class DialogUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final ProgressBar customProgressBar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final ImageView updateIcon;

  @NonNull
  public final TextView updateTxt;

  private DialogUiBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTxt,
      @NonNull ProgressBar customProgressBar, @NonNull TextView progressTextView,
      @NonNull ImageView updateIcon, @NonNull TextView updateTxt) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.customProgressBar = customProgressBar;
    this.progressTextView = progressTextView;
    this.updateIcon = updateIcon;
    this.updateTxt = updateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes produce no layout params and the caller
    // places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the root itself; a non-null parent only
    // lends its layout params.
    View root = inflater.inflate(R.layout.dialog_ui, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cancel_txt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // The generic lookup is cast to ProgressBar at this assignment, so a view with this id of
      // another class throws ClassCastException rather than the missing-view error.
      ProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.update_icon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.update_txt;
      TextView updateTxt = ViewBindings.findChildViewById(rootView, id);
      if (updateTxt == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed and throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogUiBinding((LinearLayout) rootView, cancelTxt, customProgressBar,
          progressTextView, updateIcon, updateTxt);
    }
    // id is the first view that was not found. For example, if cancel_txt is missing, the message
    // ends with "com.teldavan.weather:id/cancel_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
