/*
 * Binds the views of one gallery item layout. inflate builds the layout's root and hands it to
 * bind, which looks up the four child views by id and keeps them as final fields next to the root.
 * bind casts the root to FrameLayout and throws NullPointerException with the name of the first
 * required id it cannot find.
 */
package com.ralbenex.hti.module.media2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.hti.module.media2.R;

/**
 * The binding of m_media_item_media.xml, one gallery item: the thumbnail, its play and download
 * marks and the selection check box.
 */
public final class MMediaItemMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView image;

  private MMediaItemMediaBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView iconDownload, @NonNull ImageView iconPlay, @NonNull ImageView image) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.iconDownload = iconDownload;
    this.iconPlay = iconPlay;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MMediaItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MMediaItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still builds the root's layout params from
    // the parent; the root is then added by hand only when asked.
    View root = inflater.inflate(R.layout.m_media_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MMediaItemMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // order is check box, download mark, play mark, image, so only the first missing one is
    // reported, and the constructor is reached only when all four were found.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon_download;
      ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = R.id.icon_play;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new MMediaItemMediaBinding((FrameLayout) rootView, checkbox, iconDownload, iconPlay,
          image);
    }
    // getResourceName gives the id's full name, package, type and entry, which goes into the
    // exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
