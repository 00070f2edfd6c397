/*
 * Binds the views of the main activity layout to typed fields so callers can use them without
 * their own id lookups. The usual path is inflate, which inflates the layout and optionally
 * attaches it, then bind, which resolves each child by id and passes them all to the private
 * constructor. Most views are required, and the first missing one stops binding with a
 * NullPointerException that names its resource. The guide views may be absent and are stored as
 * null. Three included sub-layouts are wrapped in their own binding objects rather than exposed as
 * plain views.
 */
package com.zalterel.thermalscope.fire.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalterel.thermalscope.fire.R;
import com.ralbenex.hti.module.basic2.view.DividerView;
import com.ralbenex.hti.module.basic2.view.ScrollerIndicator;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding always
 * reflects the view tree it was built from. Calling bind again on another tree gives a separate
 * object.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollerIndicator brightScrollerView;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView captureRecordModuleChange;

  @NonNull
  public final ScrollerIndicator contrastScrollerView;

  @NonNull
  public final ConstraintLayout functionLayout;

  @NonNull
  public final ShapeableImageView galleryMenuBtn;

  @NonNull
  public final FrameLayout galleryMenuLayout;

  @NonNull
  public final AppCompatImageButton goSettingBtn;

  @Nullable
  public final TextView guideCaptureHintTv;

  @Nullable
  public final AppCompatImageView guideCloseLayout;

  @Nullable
  public final TextView guideGalleryHintTv;

  /**
   * These guide containers are typed as plain View, so only base View methods are available on
   * them without a cast.
   */
  @Nullable
  public final View guideGalleryLayout;

  @Nullable
  public final FrameLayout guideLayout;

  @Nullable
  public final TextView guideLogoHintTv;

  @Nullable
  public final View guideLogoLayout;

  @Nullable
  public final DividerView guideLogoPointLine;

  @Nullable
  public final TextView guideMainHintTv;

  @Nullable
  public final TextView guideMainInfoHintTv;

  @Nullable
  public final View guideMainLayout;

  @Nullable
  public final DividerView guideMainPointLine;

  @Nullable
  public final TextView guideModeHintTv;

  @Nullable
  public final View guidePhotoLayout;

  @Nullable
  public final View guideRecordModeLayout;

  @Nullable
  public final TextView guideSecondHintTv;

  @Nullable
  public final TextView guideSecondInfoHintTv;

  @Nullable
  public final View guideSecondLayout;

  @Nullable
  public final DividerView guideSecondPointLine;

  @Nullable
  public final TextView guideZoomHintTv;

  @Nullable
  public final View guideZoomLayout;

  @Nullable
  public final DividerView guideZoomPointLine;

  /**
   * Holds a nested binding built from the included view, not the view itself; its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ItemControlLayoutHotspotBinding hotspotLayout;

  @NonNull
  public final AppCompatImageButton imgAppicon;

  @NonNull
  public final ScrollerIndicator languageScrollerView;

  @NonNull
  public final LinearLayout layoutMenusLayout;

  @NonNull
  public final LinearLayout layoutMenusRecordLayout;

  @NonNull
  public final TextureView layoutRender;

  @NonNull
  public final View linedivide;

  @NonNull
  public final View linedivideBottom;

  @NonNull
  public final AppCompatImageView paletteMenuBtn;

  @NonNull
  public final ScrollerIndicator paletteScrollerView;

  @NonNull
  public final AppCompatImageView photoMenuBtn2;

  @NonNull
  public final AppCompatImageView photoRecordMenuBtn;

  @NonNull
  public final ConstraintLayout playLayout;

  @NonNull
  public final ScrollerIndicator powerOffScrollerView;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  @NonNull
  public final AppCompatImageView recordStopMenuBtn;

  @NonNull
  public final AppCompatImageView sceneMenuBtn;

  @NonNull
  public final ScrollerIndicator scrollerIndicatorView;

  /**
   * Nested binding, like hotspotLayout, built in bind from the view found under
   * R.id.shutter_layout.
   */
  @NonNull
  public final ItemControlLayoutShutterBinding shutterLayout;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final Chronometer textRecordTime;

  /**
   * Nested binding, like hotspotLayout, built from the view found under R.id.zoom_layout.
   */
  @NonNull
  public final ItemControlLayoutZoomBinding zoomLayout;

  /**
   * Private, so instances come only from bind. The long parameter list is positional, so its order
   * must match the argument order in bind's return statement exactly, or views of the same type
   * could land in the wrong fields without any compile error.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollerIndicator brightScrollerView, @NonNull AppCompatImageView btnPlay,
      @NonNull AppCompatImageView captureRecordModuleChange,
      @NonNull ScrollerIndicator contrastScrollerView, @NonNull ConstraintLayout functionLayout,
      @NonNull ShapeableImageView galleryMenuBtn, @NonNull FrameLayout galleryMenuLayout,
      @NonNull AppCompatImageButton goSettingBtn, @Nullable TextView guideCaptureHintTv,
      @Nullable AppCompatImageView guideCloseLayout, @Nullable TextView guideGalleryHintTv,
      @Nullable View guideGalleryLayout, @Nullable FrameLayout guideLayout,
      @Nullable TextView guideLogoHintTv, @Nullable View guideLogoLayout,
      @Nullable DividerView guideLogoPointLine, @Nullable TextView guideMainHintTv,
      @Nullable TextView guideMainInfoHintTv, @Nullable View guideMainLayout,
      @Nullable DividerView guideMainPointLine, @Nullable TextView guideModeHintTv,
      @Nullable View guidePhotoLayout, @Nullable View guideRecordModeLayout,
      @Nullable TextView guideSecondHintTv, @Nullable TextView guideSecondInfoHintTv,
      @Nullable View guideSecondLayout, @Nullable DividerView guideSecondPointLine,
      @Nullable TextView guideZoomHintTv, @Nullable View guideZoomLayout,
      @Nullable DividerView guideZoomPointLine, @NonNull ItemControlLayoutHotspotBinding hotspotLayout,
      @NonNull AppCompatImageButton imgAppicon,
      @NonNull ScrollerIndicator languageScrollerView, @NonNull LinearLayout layoutMenusLayout,
      @NonNull LinearLayout layoutMenusRecordLayout, @NonNull TextureView layoutRender,
      @NonNull View linedivide, @NonNull View linedivideBottom,
      @NonNull AppCompatImageView paletteMenuBtn,
      @NonNull ScrollerIndicator paletteScrollerView,
      @NonNull AppCompatImageView photoMenuBtn2,
      @NonNull AppCompatImageView photoRecordMenuBtn, @NonNull ConstraintLayout playLayout,
      @NonNull ScrollerIndicator powerOffScrollerView,
      @NonNull ContentLoadingProgressBar progressLoading,
      @NonNull AppCompatImageView recordStopMenuBtn, @NonNull AppCompatImageView sceneMenuBtn,
      @NonNull ScrollerIndicator scrollerIndicatorView,
      @NonNull ItemControlLayoutShutterBinding shutterLayout,
      @NonNull AppCompatTextView textDistance, @NonNull Chronometer textRecordTime,
      @NonNull ItemControlLayoutZoomBinding zoomLayout) {
    // Plain assignments with no checks; the non-null guarantees for required views are enforced in
    // bind before this point.
    this.rootView = rootView;
    this.brightScrollerView = brightScrollerView;
    this.btnPlay = btnPlay;
    this.captureRecordModuleChange = captureRecordModuleChange;
    this.contrastScrollerView = contrastScrollerView;
    this.functionLayout = functionLayout;
    this.galleryMenuBtn = galleryMenuBtn;
    this.galleryMenuLayout = galleryMenuLayout;
    this.goSettingBtn = goSettingBtn;
    this.guideCaptureHintTv = guideCaptureHintTv;
    this.guideCloseLayout = guideCloseLayout;
    this.guideGalleryHintTv = guideGalleryHintTv;
    this.guideGalleryLayout = guideGalleryLayout;
    this.guideLayout = guideLayout;
    this.guideLogoHintTv = guideLogoHintTv;
    this.guideLogoLayout = guideLogoLayout;
    this.guideLogoPointLine = guideLogoPointLine;
    this.guideMainHintTv = guideMainHintTv;
    this.guideMainInfoHintTv = guideMainInfoHintTv;
    this.guideMainLayout = guideMainLayout;
    this.guideMainPointLine = guideMainPointLine;
    this.guideModeHintTv = guideModeHintTv;
    this.guidePhotoLayout = guidePhotoLayout;
    this.guideRecordModeLayout = guideRecordModeLayout;
    this.guideSecondHintTv = guideSecondHintTv;
    this.guideSecondInfoHintTv = guideSecondInfoHintTv;
    this.guideSecondLayout = guideSecondLayout;
    this.guideSecondPointLine = guideSecondPointLine;
    this.guideZoomHintTv = guideZoomHintTv;
    this.guideZoomLayout = guideZoomLayout;
    this.guideZoomPointLine = guideZoomPointLine;
    this.hotspotLayout = hotspotLayout;
    this.imgAppicon = imgAppicon;
    this.languageScrollerView = languageScrollerView;
    this.layoutMenusLayout = layoutMenusLayout;
    this.layoutMenusRecordLayout = layoutMenusRecordLayout;
    this.layoutRender = layoutRender;
    this.linedivide = linedivide;
    this.linedivideBottom = linedivideBottom;
    this.paletteMenuBtn = paletteMenuBtn;
    this.paletteScrollerView = paletteScrollerView;
    this.photoMenuBtn2 = photoMenuBtn2;
    this.photoRecordMenuBtn = photoRecordMenuBtn;
    this.playLayout = playLayout;
    this.powerOffScrollerView = powerOffScrollerView;
    this.progressLoading = progressLoading;
    this.recordStopMenuBtn = recordStopMenuBtn;
    this.sceneMenuBtn = sceneMenuBtn;
    this.scrollerIndicatorView = scrollerIndicatorView;
    this.shutterLayout = shutterLayout;
    this.textDistance = textDistance;
    this.textRecordTime = textRecordTime;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind was given, typed as ConstraintLayout to narrow the
    // ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes from the XML get
    // no parent to generate layout params; the caller then attaches the root itself, for example
    // with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested; parent is still
    // passed so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, on the freshly inflated tree, so every lookup is made against
    // this layout's own views.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup now being tried. Every required lookup assigns it first, so when
    // a lookup fails it still names that view for the error message below.
    int id;
    // Labeled block used as a forward jump: any break leaves it before the return statement and
    // falls through to the throw. For example, if btn_play is missing, id equals R.id.btn_play at
    // the break and the exception names that resource.
    missingId: {
      id = R.id.bright_scroller_view;
      // Looks the id up beneath rootView and returns null when no view matches. The result is
      // assigned to the declared field type, so a view of another type under this id would fail
      // with ClassCastException, not a null.
      ScrollerIndicator brightScrollerView = ViewBindings.findChildViewById(rootView, id);
      if (brightScrollerView == null) {
        break missingId;
      }

      // Each required view repeats the same three steps: record the id, look it up, and break on
      // null. A later lookup runs only if all earlier ones succeeded.
      id = R.id.btn_play;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.capture_record_module_change;
      AppCompatImageView captureRecordModuleChange = ViewBindings.findChildViewById(rootView, id);
      if (captureRecordModuleChange == null) {
        break missingId;
      }

      id = R.id.contrast_scroller_view;
      ScrollerIndicator contrastScrollerView = ViewBindings.findChildViewById(rootView, id);
      if (contrastScrollerView == null) {
        break missingId;
      }

      id = R.id.function_layout;
      ConstraintLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.gallery_menu_btn;
      ShapeableImageView galleryMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryMenuBtn == null) {
        break missingId;
      }

      id = R.id.gallery_menu_Layout;
      FrameLayout galleryMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryMenuLayout == null) {
        break missingId;
      }

      id = R.id.go_setting_btn;
      AppCompatImageButton goSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (goSettingBtn == null) {
        break missingId;
      }

      // The guide views are optional and may be absent from this layout variant
      TextView guideCaptureHintTv = ViewBindings.findChildViewById(rootView, R.id.guide_capture_hint_tv);

      // The guide lookups pass the id inline and leave the id variable untouched; since no break
      // follows them, a missing guide view never reaches the error path and is simply stored as
      // null.
      AppCompatImageView guideCloseLayout = ViewBindings.findChildViewById(rootView, R.id.guide_close_layout);

      TextView guideGalleryHintTv = ViewBindings.findChildViewById(rootView, R.id.guide_gallery_hint_tv);

      View guideGalleryLayout = ViewBindings.findChildViewById(rootView, R.id.guide_gallery_layout);

      FrameLayout guideLayout = ViewBindings.findChildViewById(rootView, R.id.guide_layout);

      TextView guideLogoHintTv = ViewBindings.findChildViewById(rootView, R.id.guide_logo_hint_tv);

      View guideLogoLayout = ViewBindings.findChildViewById(rootView, R.id.guide_logo_layout);

      DividerView guideLogoPointLine = ViewBindings.findChildViewById(rootView, R.id.guide_logo_point_line);

      TextView guideMainHintTv = ViewBindings.findChildViewById(rootView, R.id.guide_main_hint_tv);

      TextView guideMainInfoHintTv = ViewBindings.findChildViewById(rootView, R.id.guide_main_info_hint_tv);

      View guideMainLayout = ViewBindings.findChildViewById(rootView, R.id.guide_main_layout);

      DividerView guideMainPointLine = ViewBindings.findChildViewById(rootView, R.id.guide_main_point_line);

      TextView guideModeHintTv = ViewBindings.findChildViewById(rootView, R.id.guide_mode_hint_tv);

      View guidePhotoLayout = ViewBindings.findChildViewById(rootView, R.id.guide_photo_layout);

      View guideRecordModeLayout = ViewBindings.findChildViewById(rootView, R.id.guide_record_mode_layout);

      TextView guideSecondHintTv = ViewBindings.findChildViewById(rootView, R.id.guide_second_hint_tv);

      TextView guideSecondInfoHintTv = ViewBindings.findChildViewById(rootView, R.id.guide_second_info_hint_tv);

      View guideSecondLayout = ViewBindings.findChildViewById(rootView, R.id.guide_second_layout);

      DividerView guideSecondPointLine = ViewBindings.findChildViewById(rootView, R.id.guide_second_point_line);

      TextView guideZoomHintTv = ViewBindings.findChildViewById(rootView, R.id.guide_zoom_hint_tv);

      View guideZoomLayout = ViewBindings.findChildViewById(rootView, R.id.guide_zoom_layout);

      DividerView guideZoomPointLine = ViewBindings.findChildViewById(rootView, R.id.guide_zoom_point_line);

      // The included layout is first found as a plain View and null-checked like any other
      // required view, so its nested bind below is only called with a non-null view.
      id = R.id.hotspot_layout;
      View hotspotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotspotLayout == null) {
        break missingId;
      }
      // Wraps the included hotspot view in its own binding so its children are resolved once,
      // here, instead of by callers.
      ItemControlLayoutHotspotBinding binding_hotspotLayout = ItemControlLayoutHotspotBinding.bind(hotspotLayout);

      id = R.id.img_appicon;
      AppCompatImageButton imgAppicon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppicon == null) {
        break missingId;
      }

      id = R.id.language_scroller_view;
      ScrollerIndicator languageScrollerView = ViewBindings.findChildViewById(rootView, id);
      if (languageScrollerView == null) {
        break missingId;
      }

      id = R.id.layout_menus_layout;
      LinearLayout layoutMenusLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenusLayout == null) {
        break missingId;
      }

      id = R.id.layout_menus_record_layout;
      LinearLayout layoutMenusRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenusRecordLayout == null) {
        break missingId;
      }

      // The TextureView is required like the other controls, so a layout without it cannot be
      // bound at all.
      id = R.id.layout_render;
      TextureView layoutRender = ViewBindings.findChildViewById(rootView, id);
      if (layoutRender == null) {
        break missingId;
      }

      id = R.id.linedivide;
      View linedivide = ViewBindings.findChildViewById(rootView, id);
      if (linedivide == null) {
        break missingId;
      }

      // Both divider views are typed as plain View and are required, unlike the guide Views above.
      id = R.id.linedivide_bottom;
      View linedivideBottom = ViewBindings.findChildViewById(rootView, id);
      if (linedivideBottom == null) {
        break missingId;
      }

      id = R.id.palette_menu_btn;
      AppCompatImageView paletteMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (paletteMenuBtn == null) {
        break missingId;
      }

      id = R.id.palette_scroller_view;
      ScrollerIndicator paletteScrollerView = ViewBindings.findChildViewById(rootView, id);
      if (paletteScrollerView == null) {
        break missingId;
      }

      id = R.id.photo_menu_btn2;
      AppCompatImageView photoMenuBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (photoMenuBtn2 == null) {
        break missingId;
      }

      id = R.id.photo_record_menu_btn;
      AppCompatImageView photoRecordMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoRecordMenuBtn == null) {
        break missingId;
      }

      id = R.id.play_layout;
      ConstraintLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.power_off_scroller_view;
      ScrollerIndicator powerOffScrollerView = ViewBindings.findChildViewById(rootView, id);
      if (powerOffScrollerView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ContentLoadingProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.record_stop_menu_btn;
      AppCompatImageView recordStopMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordStopMenuBtn == null) {
        break missingId;
      }

      id = R.id.scene_menu_btn;
      AppCompatImageView sceneMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (sceneMenuBtn == null) {
        break missingId;
      }

      // Resource ids are used exactly as declared in the layout, mixed case included; renaming one
      // in the XML changes the generated R.id constant this line depends on.
      id = R.id.scrollerIndicator_view;
      ScrollerIndicator scrollerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerIndicatorView == null) {
        break missingId;
      }

      // Same pattern as hotspot_layout: null-check the included view first, then build its nested
      // binding.
      id = R.id.shutter_layout;
      View shutterLayout = ViewBindings.findChildViewById(rootView, id);
      if (shutterLayout == null) {
        break missingId;
      }
      ItemControlLayoutShutterBinding binding_shutterLayout = ItemControlLayoutShutterBinding.bind(shutterLayout);

      id = R.id.text_distance;
      AppCompatTextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_record_time;
      Chronometer textRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (textRecordTime == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every required view was found.
      id = R.id.zoom_layout;
      View zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }
      ItemControlLayoutZoomBinding binding_zoomLayout = ItemControlLayoutZoomBinding.bind(zoomLayout);

      // Reached only when every required lookup succeeded. The cast assumes the root passed to
      // bind is a ConstraintLayout; any other root fails here with ClassCastException. The
      // arguments are the found views and the three nested bindings, in constructor order.
      return new ActivityMainBinding((ConstraintLayout) rootView, brightScrollerView, btnPlay,
          captureRecordModuleChange, contrastScrollerView, functionLayout, galleryMenuBtn,
          galleryMenuLayout, goSettingBtn, guideCaptureHintTv, guideCloseLayout, guideGalleryHintTv,
          guideGalleryLayout, guideLayout, guideLogoHintTv, guideLogoLayout, guideLogoPointLine,
          guideMainHintTv, guideMainInfoHintTv, guideMainLayout, guideMainPointLine,
          guideModeHintTv, guidePhotoLayout, guideRecordModeLayout, guideSecondHintTv,
          guideSecondInfoHintTv, guideSecondLayout, guideSecondPointLine, guideZoomHintTv,
          guideZoomLayout, guideZoomPointLine, binding_hotspotLayout, imgAppicon,
          languageScrollerView, layoutMenusLayout, layoutMenusRecordLayout, layoutRender, linedivide, linedivideBottom,
          paletteMenuBtn, paletteScrollerView, photoMenuBtn2, photoRecordMenuBtn, playLayout,
          powerOffScrollerView, progressLoading, recordStopMenuBtn, sceneMenuBtn,
          scrollerIndicatorView, binding_shutterLayout, textDistance, textRecordTime, binding_zoomLayout);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails fast with an exception rather than returning a partly filled object, so a
    // caller never gets a binding with null required fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
