/*
 * Binds the tip_dialog tree to a ConstraintLayout root plus two children, a TextView and a
 * LinearLayout. Inflation and binding share one path: inflate builds the tree and hands it to
 * bind, which looks up both children and throws a NullPointerException naming the first missing
 * id.
 */
package com.teldavan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavan.weather.R;

public final class TipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipOk;

  @NonNull
  public final LinearLayout tipsLl;

  private TipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tipOk,
      @NonNull LinearLayout tipsLl) {
    this.rootView = rootView;
    this.tipOk = tipOk;
    this.tipsLl = tipsLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the new root. When attachToParent is true, the
    // root is added to parent, which then has to be non-null.
    View root = inflater.inflate(R.layout.tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tip_ok;
      TextView tipOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipOk == null) {
        break missingId;
      }

      id = R.id.tips_ll;
      LinearLayout tipsLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipsLl == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the tip_dialog root to be a
      // ConstraintLayout.
      return new TipDialogBinding((ConstraintLayout) rootView, tipOk, tipsLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
