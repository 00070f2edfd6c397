package com.lorvono.center.a2101;

public final class R {

  private R() {
  }

  public static final class color {

    public static int black;

    public static int black_16;

    public static int blue_0c84ff;

    public static int gray_999;

    public static int green;

    public static int red;

    public static int transparent;

    public static int white;

    static {
      black = 2131099682;
      black_16 = 2131099683;
      blue_0c84ff = 2131099684;
      gray_999 = 2131099759;
      green = 2131099760;
      red = 2131100435;
      transparent = 2131100453;
      white = 2131100454;
    }

    private color() {
    }
  }

  public static final class drawable {

    public static int ripple_white;

    public static int shape_c10_sowhite;

    public static int shape_c24_sowhite;

    public static int shape_c5_sowhite;

    public static int shape_c5_sowhite60;

    public static int shape_c5_st10transparent_sowhite;

    public static int shape_c5_st10transparent_sowhite_padding20h;

    public static int shape_c5_st10transparent_sowhite_padding20h10v;

    public static int shape_c5_st10transparent_sowhite_padding20h15v;

    static {
      ripple_white = 2131231102;
      shape_c10_sowhite = 2131231112;
      shape_c24_sowhite = 2131231114;
      shape_c5_sowhite = 2131231115;
      shape_c5_sowhite60 = 2131231116;
      shape_c5_st10transparent_sowhite = 2131231117;
      shape_c5_st10transparent_sowhite_padding20h = 2131231118;
      shape_c5_st10transparent_sowhite_padding20h10v = 2131231119;
      shape_c5_st10transparent_sowhite_padding20h15v = 2131231120;
    }

    private drawable() {
    }
  }

  public static final class id {

    public static int check;

    public static int icon;

    public static int name;

    static {
      check = 2131361925;
      icon = 2131362147;
      name = 2131362307;
    }

    private id() {
    }
  }

  public static final class layout {

    public static int item_popup_window;

    static {
      item_popup_window = 2131558470;
    }

    private layout() {
    }
  }

  public static final class string {

    public static int app_version;

    public static int calibrate;

    public static int capture;

    public static int close;

    public static int config_set_failed;

    public static int config_set_success;

    public static int confirm;

    public static int device_connected;

    public static int device_connection_failed;

    public static int device_disconnected;

    public static int device_not_connected;

    public static int device_playback_failed;

    public static int devices;

    public static int error;

    public static int failure;

    public static int gallery;

    public static int language;

    public static int measuring_distance;

    public static int measuring_distance_unit;

    public static int measuring_distance_unit_foot;

    public static int measuring_distance_unit_meter;

    public static int no;

    public static int no_device_found;

    public static int palette;

    public static int palette_black_hot;

    public static int palette_cool_color;

    public static int palette_fire_hot;

    public static int palette_iron_red;

    public static int palette_rainbow;

    public static int palette_white_hot;

    public static int ranging_mode;

    public static int record;

    public static int recording_message;

    public static int retry;

    public static int scan;

    public static int scene;

    public static int scene_city;

    public static int scene_custom;

    public static int scene_forest;

    public static int scene_standard;

    public static int search;

    public static int search_device;

    public static int searching;

    public static int settings;

    public static int single;

    public static int success;

    public static int version;

    public static int yes;

    public static int zoom;

    static {
      app_version = 2131820573;
      calibrate = 2131820582;
      capture = 2131820591;
      close = 2131820596;
      config_set_failed = 2131820597;
      config_set_success = 2131820598;
      confirm = 2131820599;
      device_connected = 2131820601;
      device_connection_failed = 2131820602;
      device_disconnected = 2131820603;
      device_not_connected = 2131820604;
      device_playback_failed = 2131820605;
      devices = 2131820606;
      error = 2131820608;
      failure = 2131820667;
      gallery = 2131820668;
      language = 2131820676;
      measuring_distance = 2131820738;
      measuring_distance_unit = 2131820739;
      measuring_distance_unit_foot = 2131820740;
      measuring_distance_unit_meter = 2131820741;
      no = 2131820866;
      no_device_found = 2131820867;
      palette = 2131820871;
      palette_black_hot = 2131820872;
      palette_cool_color = 2131820873;
      palette_fire_hot = 2131820874;
      palette_iron_red = 2131820875;
      palette_rainbow = 2131820876;
      palette_white_hot = 2131820877;
      ranging_mode = 2131820892;
      record = 2131820893;
      recording_message = 2131820894;
      retry = 2131820895;
      scan = 2131820897;
      scene = 2131820898;
      scene_city = 2131820899;
      scene_custom = 2131820900;
      scene_forest = 2131820901;
      scene_standard = 2131820902;
      search = 2131820903;
      search_device = 2131820904;
      searching = 2131820907;
      settings = 2131820910;
      single = 2131820930;
      success = 2131820932;
      version = 2131820935;
      yes = 2131820936;
      zoom = 2131820937;
    }

    private string() {
    }
  }
}
