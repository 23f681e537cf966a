/*
 * Gives typed access to the load-more layout's retry button, progress bar and text under a
 * LinearLayout root. Callers inflate or bind once and then read the three fields. bind throws a
 * NullPointerException naming the first of btnLoadMoreRetry, prgBarLoadMore and tvLoadMore it
 * cannot find below the root, in that order.
 */
package com.mirabex.eighthmarch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirabex.eighthmarch.R;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLoadMoreRetry;

  @NonNull
  public final ProgressBar prgBarLoadMore;

  @NonNull
  public final TextView tvLoadMore;

  /**
   * Private, so a LoadMoreBinding exists only after bind has found all three views.
   */
  private LoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLoadMoreRetry, @NonNull ProgressBar prgBarLoadMore,
      @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.btnLoadMoreRetry = btnLoadMoreRetry;
    this.prgBarLoadMore = prgBarLoadMore;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not parent, reaches bind. Attaching
    // is done separately with addView.
    View root = inflater.inflate(R.layout.load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup records its ID first, so breaking out leaves the failing ID in id for the
    // message.
    missingId: {
      id = R.id.btnLoadMoreRetry;
      // The result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      MaterialButton btnLoadMoreRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreRetry == null) {
        break missingId;
      }

      id = R.id.prgBarLoadMore;
      ProgressBar prgBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLoadMore == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of load_more for this cast to succeed.
      return new LoadMoreBinding((LinearLayout) rootView, btnLoadMoreRetry, prgBarLoadMore,
          tvLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
