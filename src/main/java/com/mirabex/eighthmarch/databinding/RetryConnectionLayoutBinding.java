/*
 * Binds retry_connection_layout, a LinearLayout root holding a disconnect TextView and a retryBtn
 * MaterialButton. inflate builds the tree and passes its root to bind. bind looks up both views
 * below the root, and a binding is created only when both are found.
 */
package com.mirabex.eighthmarch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirabex.eighthmarch.R;

public final class RetryConnectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disconnect;

  @NonNull
  public final MaterialButton retryBtn;

  private RetryConnectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView disconnect,
      @NonNull MaterialButton retryBtn) {
    this.rootView = rootView;
    this.disconnect = disconnect;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the inflated result; when requested, attaching is done by
    // addView instead.
    View root = inflater.inflate(R.layout.retry_connection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryConnectionLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups stop at the first null. If disconnect is absent, retryBtn is never checked, so the
    // message names disconnect even when both are missing.
    missingId: {
      id = R.id.disconnect;
      TextView disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if rootView is not a LinearLayout.
      return new RetryConnectionLayoutBinding((LinearLayout) rootView, disconnect, retryBtn);
    }
    // getResourceName turns the numeric ID into package:id/name text, such as
    // "<package>:id/retryBtn", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
