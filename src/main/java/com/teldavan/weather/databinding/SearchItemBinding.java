/*
 * Binds the search_item resource, a RelativeLayout row with two TextViews, to typed fields.
 * inflate creates the row and calls bind. bind looks up search_list_area and then
 * search_list_city, and throws a NullPointerException naming the first one absent. searchRlt is
 * the row's root itself, so it and getRoot refer to the same view.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchListArea;

  @NonNull
  public final TextView searchListCity;

  /**
   * Not found by id: bind assigns the root here, so searchRlt and getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout searchRlt;

  private SearchItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView searchListArea,
      @NonNull TextView searchListCity, @NonNull RelativeLayout searchRlt) {
    this.rootView = rootView;
    this.searchListArea = searchListArea;
    this.searchListCity = searchListCity;
    this.searchRlt = searchRlt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the lookup in progress, so when both TextViews are missing, search_list_area is
    // reported.
    missingId: {
      id = R.id.search_list_area;
      TextView searchListArea = ViewBindings.findChildViewById(rootView, id);
      if (searchListArea == null) {
        break missingId;
      }

      id = R.id.search_list_city;
      TextView searchListCity = ViewBindings.findChildViewById(rootView, id);
      if (searchListCity == null) {
        break missingId;
      }

      // No null check is needed since this is the root cast to RelativeLayout, and that cast
      // throws ClassCastException if the root has another type.
      RelativeLayout searchRlt = (RelativeLayout) rootView;

      return new SearchItemBinding((RelativeLayout) rootView, searchListArea, searchListCity,
          searchRlt);
    }
    // The exception text ends with the resource name, for example id/search_list_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
