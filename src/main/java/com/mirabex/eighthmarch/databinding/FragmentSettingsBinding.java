/*
 * Holds typed references to the sixteen required child views of fragment_settings plus its
 * ConstraintLayout root, so callers read fields instead of repeating findViewById. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every child by ID in a
 * fixed order and builds the binding only when all of them exist; otherwise it throws, naming the
 * first missing ID. The fields are final and set once in the private constructor, which only bind
 * calls.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirabex.eighthmarch.R;
import com.suke.widget.SwitchButton;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept apart from the child fields because bind casts the passed view itself rather than
   * searching for it; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView cardNotification;

  @NonNull
  public final CardView cardOtherApps;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final CardView cardTime;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivOtherApps;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTime;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card3,
      @NonNull CardView card4, @NonNull CardView cardNotification,
      @NonNull CardView cardOtherApps, @NonNull CardView cardShare, @NonNull CardView cardTime,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivNotification, @NonNull ImageView ivOtherApps, @NonNull ImageView ivTime,
      @NonNull SwitchButton switchButton, @NonNull TextView tvName, @NonNull TextView tvSettings,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.card3 = card3;
    this.card4 = card4;
    this.cardNotification = cardNotification;
    this.cardOtherApps = cardOtherApps;
    this.cardShare = cardShare;
    this.cardTime = cardTime;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivNotification = ivNotification;
    this.ivOtherApps = ivOtherApps;
    this.ivTime = ivTime;
    this.switchButton = switchButton;
    this.tvName = tvName;
    this.tvSettings = tvSettings;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same ConstraintLayout that was given to bind, not a copy or a lookup result.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes produce no LayoutParams, and the view stays
   * detached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because an attaching inflate returns
    // the parent rather than the inflated view, and bind needs the layout's own root. Passing
    // parent still lets the inflater build LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Taking this branch requires a non-null parent; addView appends the root after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of fragment_settings. Any other root type fails the
   * final cast with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID in id before the lookup. When a lookup returns null and breaks out,
    // id still names that view. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.card3;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to
      // CardView on assignment, so a view of another class under this ID throws
      // ClassCastException.
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card_notification;
      CardView cardNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardNotification == null) {
        break missingId;
      }

      id = R.id.card_other_apps;
      CardView cardOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (cardOtherApps == null) {
        break missingId;
      }

      id = R.id.card_share;
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.card_time;
      CardView cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_other_apps;
      ImageView ivOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherApps == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, card3, card4,
          cardNotification, cardOtherApps, cardShare, cardTime, iv2, iv3, iv4, ivNotification,
          ivOtherApps, ivTime, switchButton, tvName, tvSettings, tvTime);
    }
    // getResourceName returns the form package:type/entry, so a missing tv_time yields "Missing
    // required view with ID: <package>:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
