/*
 * Holds the root FrameLayout of item_control_layout_zoom with its RadioGroup and the zoom05 and
 * zoom1 buttons. All paths to an instance go through bind, which checks each view before the
 * constructor runs, so the public fields are set whenever an instance exists.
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
 * Maps each id in item_control_layout_zoom to a typed field, checked in bind like
 * ActivityMainBinding.
 */
public final class ItemControlLayoutZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup groupZoom;

  @NonNull
  public final RadioButton zoom05;

  @NonNull
  public final RadioButton zoom1;

  private ItemControlLayoutZoomBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup groupZoom,
      @NonNull RadioButton zoom05,
      @NonNull RadioButton zoom1) {
    this.rootView = rootView;
    this.groupZoom = groupZoom;
    this.zoom05 = zoom05;
    this.zoom1 = zoom1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlLayoutZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout's own root, not the parent; adding to
   * parent afterwards needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemControlLayoutZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_control_layout_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlLayoutZoomBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception after the labelled block names the view
    // that was absent, e.g. zoom_1 when group_zoom and zoom_0_5 were both found.
    int id;
    missingId: {
      id = R.id.group_zoom;
      RadioGroup groupZoom = ViewBindings.findChildViewById(rootView, id);
      if (groupZoom == null) {
        break missingId;
      }

      id = R.id.zoom_0_5;
      RadioButton zoom05 = ViewBindings.findChildViewById(rootView, id);
      if (zoom05 == null) {
        break missingId;
      }

      id = R.id.zoom_1;
      RadioButton zoom1 = ViewBindings.findChildViewById(rootView, id);
      if (zoom1 == null) {
        break missingId;
      }

      // A root other than FrameLayout makes this cast throw ClassCastException.
      return new ItemControlLayoutZoomBinding((FrameLayout) rootView, groupZoom, zoom05, zoom1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
