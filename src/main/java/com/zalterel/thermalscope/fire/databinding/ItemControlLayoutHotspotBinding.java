/*
 * Holds the root FrameLayout of item_control_layout_hotspot plus its RadioGroup and two
 * RadioButtons, found once so callers skip repeated id searches. Both inflate overloads end in
 * bind, which either returns a binding with every field set or throws, so a built instance has no
 * null view.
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
 * Maps each id in item_control_layout_hotspot to a typed field, checked in bind like
 * ActivityMainBinding.
 */
public final class ItemControlLayoutHotspotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup groupHotspot;

  @NonNull
  public final RadioButton hotspotOff;

  @NonNull
  public final RadioButton hotspotOn;

  private ItemControlLayoutHotspotBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup groupHotspot,
      @NonNull RadioButton hotspotOff,
      @NonNull RadioButton hotspotOn) {
    this.rootView = rootView;
    this.groupHotspot = groupHotspot;
    this.hotspotOff = hotspotOff;
    this.hotspotOn = hotspotOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlLayoutHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached, with parent used only for layout params, because inflating
   * attached would return the parent rather than the new root; attachToParent then adds the root
   * itself, which needs a non-null parent.
   */
  @NonNull
  public static ItemControlLayoutHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_control_layout_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlLayoutHotspotBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when a lookup fails and the labelled block is left early, the
    // error names that view, e.g. hotspot_on when the first two were found.
    int id;
    missingId: {
      id = R.id.group_hotspot;
      RadioGroup groupHotspot = ViewBindings.findChildViewById(rootView, id);
      if (groupHotspot == null) {
        break missingId;
      }

      id = R.id.hotspot_off;
      RadioButton hotspotOff = ViewBindings.findChildViewById(rootView, id);
      if (hotspotOff == null) {
        break missingId;
      }

      id = R.id.hotspot_on;
      RadioButton hotspotOn = ViewBindings.findChildViewById(rootView, id);
      if (hotspotOn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemControlLayoutHotspotBinding((FrameLayout) rootView, groupHotspot, hotspotOff, hotspotOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
