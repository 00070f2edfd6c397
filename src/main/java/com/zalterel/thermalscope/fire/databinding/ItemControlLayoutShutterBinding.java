/*
 * Holds the root FrameLayout of item_control_layout_shutter, its RadioGroup and the shutterAuto
 * and shutterManul buttons. inflate leads to bind, and bind builds an instance only after all
 * three views are found; otherwise it throws, naming the first missing id.
 */
package com.zalterel.thermalscope.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterel.thermalscope.fire.R;

/**
 * Maps each id in item_control_layout_shutter to a typed field, checked in bind like
 * ActivityMainBinding.
 */
public final class ItemControlLayoutShutterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup groupShutter;

  @NonNull
  public final RadioButton shutterAuto;

  @NonNull
  public final RadioButton shutterManul;

  private ItemControlLayoutShutterBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup groupShutter,
      @NonNull RadioButton shutterAuto,
      @NonNull RadioButton shutterManul) {
    this.rootView = rootView;
    this.groupShutter = groupShutter;
    this.shutterAuto = shutterAuto;
    this.shutterManul = shutterManul;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlLayoutShutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching so that bind receives the new view rather than the
   * parent, which inflating attached would return; attachToParent true then adds it, so parent
   * must not be null.
   */
  @NonNull
  public static ItemControlLayoutShutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_control_layout_shutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlLayoutShutterBinding bind(@NonNull View rootView) {
    // The three lookups run in order group_shutter, shutter_auto, shutter_manul; the first null
    // one leaves the block with id still set to it, and the later ones are not tried.
    int id;
    missingId: {
      id = R.id.group_shutter;
      RadioGroup groupShutter = ViewBindings.findChildViewById(rootView, id);
      if (groupShutter == null) {
        break missingId;
      }

      id = R.id.shutter_auto;
      RadioButton shutterAuto = ViewBindings.findChildViewById(rootView, id);
      if (shutterAuto == null) {
        break missingId;
      }

      id = R.id.shutter_manul;
      RadioButton shutterManul = ViewBindings.findChildViewById(rootView, id);
      if (shutterManul == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemControlLayoutShutterBinding((FrameLayout) rootView, groupShutter, shutterAuto, shutterManul);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
