/*
 * Holds the FrameLayout root of item_string_view and its single name TextView. With one view to
 * check, bind throws directly instead of leaving a labelled block, naming the missing id.
 */
package com.zalterel.thermalscope.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalterel.thermalscope.fire.R;

/**
 * This binding maps the ids of the string list row layout (item_string_view) to typed fields.
 */
public final class ItemStringViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  private ItemStringViewBinding(@NonNull FrameLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so bind sees the new root, not the parent; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemStringViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_string_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringViewBinding bind(@NonNull View rootView) {
    // An absent name view raises NullPointerException carrying its resource name.
    int id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A non-FrameLayout root makes this cast throw ClassCastException.
    return new ItemStringViewBinding((FrameLayout) rootView, name);
  }
}
