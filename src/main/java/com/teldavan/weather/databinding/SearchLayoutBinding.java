/*
 * Binds the search_layout resource to typed fields: a back image, a text input, a RecyclerView for
 * results, a nested ConstraintLayout and a spacer view, all under a ConstraintLayout root. The
 * inflate overloads create the tree and call bind. bind checks all_back, search_input,
 * search_recycler, search_top and top_space in that order and builds the object only when all five
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allBack;

  /**
   * The view under search_input must be an EditText or a subclass of it, or the typed assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView searchRecycler;

  /**
   * A ConstraintLayout child found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout searchTop;

  /**
   * Typed as plain View, so any widget with the top_space id satisfies bind.
   */
  @NonNull
  public final View topSpace;

  private SearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allBack,
      @NonNull EditText searchInput, @NonNull RecyclerView searchRecycler,
      @NonNull ConstraintLayout searchTop, @NonNull View topSpace) {
    this.rootView = rootView;
    this.allBack = allBack;
    this.searchInput = searchInput;
    this.searchRecycler = searchRecycler;
    this.searchTop = searchTop;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params; attaching below needs it non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the constructor call casts it after all five
   * lookups succeed.
   */
  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves the first missing id; for example, absent
    // search_input and top_space report search_input.
    missingId: {
      id = R.id.all_back;
      ImageView allBack = ViewBindings.findChildViewById(rootView, id);
      if (allBack == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.search_top;
      ConstraintLayout searchTop = ViewBindings.findChildViewById(rootView, id);
      if (searchTop == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new SearchLayoutBinding((ConstraintLayout) rootView, allBack, searchInput,
          searchRecycler, searchTop, topSpace);
    }
    // getResourceName turns the numeric id into a name such as one ending in id/search_top for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
