/*
 * Holds a LinearLayout root and typed references to the four descendants of item_rv_content: a
 * MaterialCardView, two ImageViews and a TextView. inflate creates the tree and passes its root to
 * bind. bind finds each child by ID in declaration order and creates the binding only when all
 * four exist. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.mirabex.eighthmarch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirabex.eighthmarch.R;

public final class ItemRvContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ItemRvContentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvContent, @NonNull ImageView ivContent, @NonNull ImageView logo,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivContent = ivContent;
    this.logo = logo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root item are dropped until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams of the parent's type; the inflater still
    // returns the LinearLayout itself.
    View root = inflater.inflate(R.layout.item_rv_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each lookup, so after a break it holds the view that was not found.
    missingId: {
      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast fails with a ClassCastException if bind was given a descendant
      // rather than the layout's root.
      return new ItemRvContentBinding((LinearLayout) rootView, cvContent, ivContent, logo,
          tvContent);
    }
    // For example, a layout lacking logo gives "Missing required view with ID: <package>:id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
