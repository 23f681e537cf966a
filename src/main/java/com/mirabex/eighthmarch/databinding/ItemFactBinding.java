/*
 * Binds item_fact, whose root is itself a CardView, to typed references to that card, its image
 * and its text. inflate creates the tree and hands it to bind. bind checks the two child IDs and
 * throws an exception naming the first one that is missing.
 */
package com.mirabex.eighthmarch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirabex.eighthmarch.R;

public final class ItemFactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView. The root cannot be found by a child lookup, so bind takes it by
   * casting the passed view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageOfNew;

  @NonNull
  public final TextView tvFact;

  private ItemFactBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageOfNew, @NonNull TextView tvFact) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageOfNew = imageOfNew;
    this.tvFact = tvFact;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself; any attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.item_fact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Needs no lookup or null check, but rootView must really be a CardView or this cast throws.
      CardView cardView = (CardView) rootView;

      // Only the two descendants are checked; if imageOfNew is missing, tvFact is never looked up.
      id = R.id.imageOfNew;
      ImageView imageOfNew = ViewBindings.findChildViewById(rootView, id);
      if (imageOfNew == null) {
        break missingId;
      }

      id = R.id.tvFact;
      TextView tvFact = ViewBindings.findChildViewById(rootView, id);
      if (tvFact == null) {
        break missingId;
      }

      return new ItemFactBinding((CardView) rootView, cardView, imageOfNew, tvFact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
