package com.zalterel.thermalscope.fire;

public final class R {

  private R() {
  }

  public static final class anim {

    public static int fade_in;

    static {
      fade_in = 2130772000;
    }

    private anim() {
    }
  }

  public static final class color {

    public static int base_radio_textcolor_selector;

    public static int color_on_primary;

    public static int color_on_secondary;

    public static int color_primary;

    public static int color_primary_variant;

    public static int color_secondary;

    public static int color_secondary_variant;

    public static int ic_launcher_background;

    public static int launcher_line_background;

    public static int launcher_text_hint;

    public static int launcher_text_title;

    public static int light_gray;

    public static int navigation_bar;

    public static int popwindow_background;

    public static int status_bar;

    public static int themes_black;

    public static int themes_color;

    public static int window_background;

    static {
      base_radio_textcolor_selector = 2131099681;
      color_on_primary = 2131099699;
      color_on_secondary = 2131099700;
      color_primary = 2131099701;
      color_primary_variant = 2131099702;
      color_secondary = 2131099703;
      color_secondary_variant = 2131099704;
      ic_launcher_background = 2131099763;
      launcher_line_background = 2131099764;
      launcher_text_hint = 2131099765;
      launcher_text_title = 2131099766;
      light_gray = 2131099773;
      navigation_bar = 2131100418;
      popwindow_background = 2131100426;
      status_bar = 2131100442;
      themes_black = 2131100449;
      themes_color = 2131100450;
      window_background = 2131100455;
    }

    private color() {
    }
  }

  public static final class drawable {

    public static int appicon;

    public static int base_radio_button_background;

    public static int guide_line_background_dash;

    public static int guide_rectangle_background;

    public static int guide_rectangle_background_dash;

    public static int guide_round_background_dash;

    public static int ic_arrow_back_white;

    public static int ic_arrow_right_24_black;

    public static int ic_arrow_right_24_gray;

    public static int ic_camera_24_white;

    public static int ic_display_settings_24_white;

    public static int ic_launcher_background;

    public static int ic_launcher_foreground;

    public static int ic_main_bright_50_white;

    public static int ic_main_capture_50_white;

    public static int ic_main_contrast_50_white;

    public static int ic_main_gallery_60_white;

    public static int ic_main_hotspot_50_white;

    public static int ic_main_language_50_white;

    public static int ic_main_palette_50_white;

    public static int ic_main_record_50_white;

    public static int ic_main_shutter_50_white;

    public static int ic_main_sleep_50_white;

    public static int ic_palette_24_white;

    public static int ic_perm_media_24_white;

    public static int ic_settings_24_white;

    public static int ic_shutter_24_white;

    public static int ic_videocam_24_white;

    public static int ic_zoom_in_24_white;

    public static int layer_slogan;

    public static int line_horizontal_10_white;

    public static int line_vertical_10_white;

    public static int ruler;

    public static int settings_ic_language_24;

    public static int settings_ic_version;

    public static int settings_ic_visibility_off_24;

    public static int shape_background_black_radius20;

    public static int shape_background_blue_radius20;

    public static int shape_background_gray_radius20;

    public static int shape_c10_black;

    public static int shape_c10_blue;

    public static int shape_c20_low_gray;

    static {
      appicon = 2131230840;
      base_radio_button_background = 2131230843;
      guide_line_background_dash = 2131230936;
      guide_rectangle_background = 2131230937;
      guide_rectangle_background_dash = 2131230938;
      guide_round_background_dash = 2131230939;
      ic_arrow_back_white = 2131230942;
      ic_arrow_right_24_black = 2131230943;
      ic_arrow_right_24_gray = 2131230944;
      ic_camera_24_white = 2131230951;
      ic_display_settings_24_white = 2131230954;
      ic_launcher_background = 2131230958;
      ic_launcher_foreground = 2131230959;
      ic_main_bright_50_white = 2131230963;
      ic_main_capture_50_white = 2131230964;
      ic_main_contrast_50_white = 2131230965;
      ic_main_gallery_60_white = 2131230966;
      ic_main_hotspot_50_white = 2131230967;
      ic_main_language_50_white = 2131230968;
      ic_main_palette_50_white = 2131230969;
      ic_main_record_50_white = 2131230970;
      ic_main_shutter_50_white = 2131230971;
      ic_main_sleep_50_white = 2131230972;
      ic_palette_24_white = 2131230977;
      ic_perm_media_24_white = 2131230978;
      ic_settings_24_white = 2131230980;
      ic_shutter_24_white = 2131230981;
      ic_videocam_24_white = 2131230982;
      ic_zoom_in_24_white = 2131230983;
      layer_slogan = 2131230984;
      line_horizontal_10_white = 2131230990;
      line_vertical_10_white = 2131230991;
      ruler = 2131231103;
      settings_ic_language_24 = 2131231104;
      settings_ic_version = 2131231105;
      settings_ic_visibility_off_24 = 2131231106;
      shape_background_black_radius20 = 2131231107;
      shape_background_blue_radius20 = 2131231108;
      shape_background_gray_radius20 = 2131231109;
      shape_c10_black = 2131231110;
      shape_c10_blue = 2131231111;
      shape_c20_low_gray = 2131231113;
    }

    private drawable() {
    }
  }

  public static final class id {

    public static int bright_scroller_view;

    public static int btn_confirm;

    public static int btn_play;

    public static int btn_search;

    public static int calibration_content;

    public static int calibration_layout;

    public static int calibration_setting_arrow_right_img;

    public static int calibration_setting_img;

    public static int calibration_setting_title_tv;

    public static int capture_record_module_change;

    public static int check;

    public static int content_layout;

    public static int contrast_scroller_view;

    public static int distance_title;

    public static int electronic_compass_img;

    public static int electronic_compass_switch;

    public static int electronic_compass_title_tv;

    public static int function_layout;

    public static int gallery_menu_Layout;

    public static int gallery_menu_btn;

    public static int go_setting_btn;

    public static int group_distance_mode;

    public static int group_distance_unit;

    public static int group_hotspot;

    public static int group_shutter;

    public static int group_zoom;

    public static int guide_capture_hint_tv;

    public static int guide_close_layout;

    public static int guide_gallery_hint_tv;

    public static int guide_gallery_layout;

    public static int guide_layout;

    public static int guide_logo_hint_tv;

    public static int guide_logo_layout;

    public static int guide_logo_point_line;

    public static int guide_main_hint_tv;

    public static int guide_main_info_hint_tv;

    public static int guide_main_layout;

    public static int guide_main_point_line;

    public static int guide_mode_hint_tv;

    public static int guide_photo_layout;

    public static int guide_record_mode_layout;

    public static int guide_second_hint_tv;

    public static int guide_second_info_hint_tv;

    public static int guide_second_layout;

    public static int guide_second_point_line;

    public static int guide_zoom_hint_tv;

    public static int guide_zoom_layout;

    public static int guide_zoom_point_line;

    public static int hint1_info;

    public static int hint1_title;

    public static int hint2_info;

    public static int hint2_title;

    public static int hint3_info;

    public static int hint3_title;

    public static int hint_tv;

    public static int hotspot_layout;

    public static int hotspot_off;

    public static int hotspot_on;

    public static int hotspot_tracking_img;

    public static int hotspot_tracking_switch;

    public static int hotspot_tracking_title_tv;

    public static int icon;

    public static int icon_close;

    public static int icon_occlusion_img;

    public static int icon_occlusion_switch;

    public static int icon_occlusion_title_tv;

    public static int img_appicon;

    public static int info_list;

    public static int language_arrow_right_img;

    public static int language_content;

    public static int language_img;

    public static int language_layout;

    public static int language_list;

    public static int language_scroller_view;

    public static int language_title;

    public static int language_title_tv;

    public static int layout_distance_mode_single;

    public static int layout_menus_layout;

    public static int layout_menus_record_layout;

    public static int layout_render;

    public static int layout_search_device;

    public static int layout_state;

    public static int layout_version;

    public static int line1;

    public static int line2;

    public static int linedivide;

    public static int linedivide_bottom;

    public static int list;

    public static int maxhint_tv;

    public static int minhint_tv;

    public static int name;

    public static int palette_menu_btn;

    public static int palette_scroller_view;

    public static int photo_menu_btn2;

    public static int photo_record_menu_btn;

    public static int picture_to_picture_arrow_right_img;

    public static int picture_to_picture_img;

    public static int picture_to_picture_position;

    public static int picture_to_picture_position_layout;

    public static int picture_to_picture_switch;

    public static int picture_to_picture_title_tv;

    public static int play_layout;

    public static int power_off_scroller_view;

    public static int progress_layout;

    public static int progress_loading;

    public static int radio_distance_mode_close;

    public static int radio_distance_mode_scan;

    public static int radio_distance_mode_single;

    public static int radio_distance_unit_foot;

    public static int radio_distance_unit_meter;

    public static int rav_fun_arrow_right_img;

    public static int rav_fun_img;

    public static int rav_fun_mode_layout;

    public static int rav_fun_mode_tv;

    public static int rav_fun_switch;

    public static int rav_fun_title_tv;

    public static int record_stop_menu_btn;

    public static int scene_menu_btn;

    public static int scrollerIndicator_view;

    public static int seekbar;

    public static int shutter_auto;

    public static int shutter_layout;

    public static int shutter_manul;

    public static int start_btn;

    public static int state_btn;

    public static int state_icon;

    public static int state_text;

    public static int tablelayout_layout;

    public static int text_distance;

    public static int text_record_time;

    public static int text_title;

    public static int title;

    public static int title_distance_mode;

    public static int title_distance_mode_single;

    public static int title_distance_unit;

    public static int title_search_device;

    public static int title_version;

    public static int version_content;

    public static int version_img;

    public static int version_title_tv;

    public static int zoom_0_5;

    public static int zoom_1;

    public static int zoom_layout;

    static {
      bright_scroller_view = 2131361896;
      btn_confirm = 2131361897;
      btn_play = 2131361900;
      btn_search = 2131361903;
      calibration_content = 2131361906;
      calibration_layout = 2131361907;
      calibration_setting_arrow_right_img = 2131361908;
      calibration_setting_img = 2131361909;
      calibration_setting_title_tv = 2131361910;
      capture_record_module_change = 2131361914;
      check = 2131361925;
      content_layout = 2131361943;
      contrast_scroller_view = 2131361946;
      distance_title = 2131361979;
      electronic_compass_img = 2131362000;
      electronic_compass_switch = 2131362001;
      electronic_compass_title_tv = 2131362002;
      function_layout = 2131362085;
      gallery_menu_Layout = 2131362086;
      gallery_menu_btn = 2131362087;
      go_setting_btn = 2131362091;
      group_distance_mode = 2131362095;
      group_distance_unit = 2131362096;
      group_hotspot = 2131362098;
      group_shutter = 2131362099;
      group_zoom = 2131362100;
      guide_capture_hint_tv = 2131362103;
      guide_close_layout = 2131362104;
      guide_gallery_hint_tv = 2131362105;
      guide_gallery_layout = 2131362106;
      guide_layout = 2131362107;
      guide_logo_hint_tv = 2131362108;
      guide_logo_layout = 2131362109;
      guide_logo_point_line = 2131362110;
      guide_main_hint_tv = 2131362111;
      guide_main_info_hint_tv = 2131362112;
      guide_main_layout = 2131362113;
      guide_main_point_line = 2131362114;
      guide_mode_hint_tv = 2131362115;
      guide_photo_layout = 2131362116;
      guide_record_mode_layout = 2131362117;
      guide_second_hint_tv = 2131362118;
      guide_second_info_hint_tv = 2131362119;
      guide_second_layout = 2131362120;
      guide_second_point_line = 2131362121;
      guide_zoom_hint_tv = 2131362122;
      guide_zoom_layout = 2131362123;
      guide_zoom_point_line = 2131362124;
      hint1_info = 2131362129;
      hint1_title = 2131362130;
      hint2_info = 2131362131;
      hint2_title = 2131362132;
      hint3_info = 2131362133;
      hint3_title = 2131362134;
      hint_tv = 2131362135;
      hotspot_layout = 2131362141;
      hotspot_off = 2131362142;
      hotspot_on = 2131362143;
      hotspot_tracking_img = 2131362144;
      hotspot_tracking_switch = 2131362145;
      hotspot_tracking_title_tv = 2131362146;
      icon = 2131362147;
      icon_close = 2131362148;
      icon_occlusion_img = 2131362151;
      icon_occlusion_switch = 2131362152;
      icon_occlusion_title_tv = 2131362153;
      img_appicon = 2131362162;
      info_list = 2131362170;
      language_arrow_right_img = 2131362194;
      language_content = 2131362195;
      language_img = 2131362196;
      language_layout = 2131362197;
      language_list = 2131362198;
      language_scroller_view = 2131362199;
      language_title = 2131362200;
      language_title_tv = 2131362201;
      layout_distance_mode_single = 2131362205;
      layout_menus_layout = 2131362210;
      layout_menus_record_layout = 2131362211;
      layout_render = 2131362216;
      layout_search_device = 2131362217;
      layout_state = 2131362218;
      layout_version = 2131362221;
      line1 = 2131362230;
      line2 = 2131362231;
      linedivide = 2131362234;
      linedivide_bottom = 2131362235;
      list = 2131362236;
      maxhint_tv = 2131362268;
      minhint_tv = 2131362274;
      name = 2131362307;
      palette_menu_btn = 2131362353;
      palette_scroller_view = 2131362354;
      photo_menu_btn2 = 2131362369;
      photo_record_menu_btn = 2131362370;
      picture_to_picture_arrow_right_img = 2131362371;
      picture_to_picture_img = 2131362372;
      picture_to_picture_position = 2131362373;
      picture_to_picture_position_layout = 2131362374;
      picture_to_picture_switch = 2131362375;
      picture_to_picture_title_tv = 2131362376;
      play_layout = 2131362378;
      power_off_scroller_view = 2131362385;
      progress_layout = 2131362394;
      progress_loading = 2131362395;
      radio_distance_mode_close = 2131362398;
      radio_distance_mode_scan = 2131362399;
      radio_distance_mode_single = 2131362400;
      radio_distance_unit_foot = 2131362401;
      radio_distance_unit_meter = 2131362402;
      rav_fun_arrow_right_img = 2131362404;
      rav_fun_img = 2131362405;
      rav_fun_mode_layout = 2131362406;
      rav_fun_mode_tv = 2131362407;
      rav_fun_switch = 2131362408;
      rav_fun_title_tv = 2131362409;
      record_stop_menu_btn = 2131362410;
      scene_menu_btn = 2131362430;
      scrollerIndicator_view = 2131362437;
      seekbar = 2131362448;
      shutter_auto = 2131362458;
      shutter_layout = 2131362459;
      shutter_manul = 2131362460;
      start_btn = 2131362490;
      state_btn = 2131362491;
      state_icon = 2131362492;
      state_text = 2131362493;
      tablelayout_layout = 2131362506;
      text_distance = 2131362528;
      text_record_time = 2131362536;
      text_title = 2131362538;
      title = 2131362548;
      title_distance_mode = 2131362550;
      title_distance_mode_single = 2131362551;
      title_distance_unit = 2131362552;
      title_search_device = 2131362553;
      title_version = 2131362556;
      version_content = 2131362586;
      version_img = 2131362587;
      version_title_tv = 2131362588;
      zoom_0_5 = 2131362615;
      zoom_1 = 2131362616;
      zoom_layout = 2131362617;
    }

    private id() {
    }
  }

  public static final class layout {

    public static int activity_launch;

    public static int activity_main;

    public static int activity_settings;

    public static int dialog_devices;

    public static int dialog_distance_mode;

    public static int dialog_language;

    public static int dialog_selector;

    public static int dialog_settings;

    public static int dialog_string_sel;

    public static int item_control_layout_hotspot;

    public static int item_control_layout_shutter;

    public static int item_control_layout_zoom;

    public static int item_palette_view;

    public static int item_popup_window;

    public static int item_string_view;

    public static int layout_popup_window_palette;

    public static int layout_popup_window_scene;

    static {
      activity_launch = 2131558428;
      activity_main = 2131558429;
      activity_settings = 2131558430;
      dialog_devices = 2131558447;
      dialog_distance_mode = 2131558448;
      dialog_language = 2131558449;
      dialog_selector = 2131558450;
      dialog_settings = 2131558451;
      dialog_string_sel = 2131558452;
      item_control_layout_hotspot = 2131558466;
      item_control_layout_shutter = 2131558467;
      item_control_layout_zoom = 2131558468;
      item_palette_view = 2131558469;
      item_popup_window = 2131558470;
      item_string_view = 2131558471;
      layout_popup_window_palette = 2131558472;
      layout_popup_window_scene = 2131558473;
    }

    private layout() {
    }
  }

  public static final class mipmap {

    public static int calibration_setting;

    public static int electronic_compass;

    public static int hotspot_tracking;

    public static int ic_launcher;

    public static int ic_launcher_round;

    public static int ic_palette_black_hot;

    public static int ic_palette_cool_color;

    public static int ic_palette_fire_hot;

    public static int ic_palette_iron_red;

    public static int ic_palette_rainbow;

    public static int ic_palette_white_hot;

    public static int ic_scene_city;

    public static int ic_scene_custom;

    public static int ic_scene_forest;

    public static int ic_scene_standard;

    public static int icon_main_gallery;

    public static int icon_main_photo;

    public static int icon_main_photo_model;

    public static int icon_main_record_model;

    public static int icon_main_record_normal;

    public static int icon_main_record_stop;

    public static int icon_main_scene;

    public static int icon_menu_brightness;

    public static int icon_menu_contrast;

    public static int icon_menu_zoom;

    public static int icon_occlusion;

    public static int image_land_menu_left_background;

    public static int image_land_menu_right_background;

    public static int image_menu_bottom_background;

    public static int language_setting;

    public static int picture_to_picture;

    public static int rav_fun;

    static {
      calibration_setting = 2131689472;
      electronic_compass = 2131689473;
      hotspot_tracking = 2131689474;
      ic_launcher = 2131689475;
      ic_launcher_round = 2131689476;
      ic_palette_black_hot = 2131689477;
      ic_palette_cool_color = 2131689478;
      ic_palette_fire_hot = 2131689479;
      ic_palette_iron_red = 2131689480;
      ic_palette_rainbow = 2131689481;
      ic_palette_white_hot = 2131689482;
      ic_scene_city = 2131689483;
      ic_scene_custom = 2131689484;
      ic_scene_forest = 2131689485;
      ic_scene_standard = 2131689486;
      icon_main_gallery = 2131689487;
      icon_main_photo = 2131689488;
      icon_main_photo_model = 2131689489;
      icon_main_record_model = 2131689490;
      icon_main_record_normal = 2131689491;
      icon_main_record_stop = 2131689492;
      icon_main_scene = 2131689493;
      icon_menu_brightness = 2131689494;
      icon_menu_contrast = 2131689495;
      icon_menu_zoom = 2131689496;
      icon_occlusion = 2131689497;
      image_land_menu_left_background = 2131689498;
      image_land_menu_right_background = 2131689499;
      image_menu_bottom_background = 2131689500;
      language_setting = 2131689501;
      picture_to_picture = 2131689502;
      rav_fun = 2131689503;
    }

    private mipmap() {
    }
  }

  public static final class string {

    public static int app_name;

    public static int birghtness_hint;

    public static int contrast_hint;

    public static int launcher_hint_hint1_info;

    public static int launcher_hint_hint1_title;

    public static int launcher_hint_hint2_info;

    public static int launcher_hint_hint2_title;

    public static int launcher_hint_hint3_info;

    public static int launcher_hint_hint3_title;

    public static int launcher_hint_title;

    public static int launcher_start_connect;

    public static int launcher_start_wifi_Setting;

    public static int launcher_start_wifi_failed;

    public static int main_guide_capture_hint;

    public static int main_guide_gallery_hint;

    public static int main_guide_logo_hint;

    public static int main_guide_logo_info_hint;

    public static int main_guide_main_hint;

    public static int main_guide_main_info_hint;

    public static int main_guide_mode_hint;

    public static int main_guide_second_hint;

    public static int main_guide_second_info_hint;

    public static int main_guide_zoom_hint;

    public static int no_save_hint_info;

    public static int no_save_hint_title;

    public static int permission_file_wirte_read_hint;

    public static int permission_network_hint;

    public static int save_title;

    public static int settings_mode_auto;

    public static int settings_mode_close;

    public static int settings_mode_manual;

    public static int settings_title;

    public static int settings_title_calibration_setting;

    public static int settings_title_electronic_compass;

    public static int settings_title_hotspot_tracking;

    public static int settings_title_icon_occlusion;

    public static int settings_title_language;

    public static int settings_title_picture_in_picture;

    public static int settings_title_picture_in_picture_position;

    public static int settings_title_picture_in_picture_position_center;

    public static int settings_title_picture_in_picture_position_close;

    public static int settings_title_picture_in_picture_position_left;

    public static int settings_title_picture_in_picture_position_right;

    public static int settings_title_rav_fun;

    public static int settings_title_version;

    public static int text_off;

    public static int text_on;

    public static int zoom_hint;

    static {
      app_name = 2131820572;
      birghtness_hint = 2131820575;
      contrast_hint = 2131820600;
      launcher_hint_hint1_info = 2131820677;
      launcher_hint_hint1_title = 2131820678;
      launcher_hint_hint2_info = 2131820679;
      launcher_hint_hint2_title = 2131820680;
      launcher_hint_hint3_info = 2131820681;
      launcher_hint_hint3_title = 2131820682;
      launcher_hint_title = 2131820683;
      launcher_start_connect = 2131820684;
      launcher_start_wifi_Setting = 2131820685;
      launcher_start_wifi_failed = 2131820686;
      main_guide_capture_hint = 2131820706;
      main_guide_gallery_hint = 2131820707;
      main_guide_logo_hint = 2131820708;
      main_guide_logo_info_hint = 2131820709;
      main_guide_main_hint = 2131820710;
      main_guide_main_info_hint = 2131820711;
      main_guide_mode_hint = 2131820712;
      main_guide_second_hint = 2131820713;
      main_guide_second_info_hint = 2131820714;
      main_guide_zoom_hint = 2131820715;
      no_save_hint_info = 2131820868;
      no_save_hint_title = 2131820869;
      permission_file_wirte_read_hint = 2131820883;
      permission_network_hint = 2131820884;
      save_title = 2131820896;
      settings_mode_auto = 2131820911;
      settings_mode_close = 2131820912;
      settings_mode_manual = 2131820913;
      settings_title = 2131820914;
      settings_title_calibration_setting = 2131820915;
      settings_title_electronic_compass = 2131820916;
      settings_title_hotspot_tracking = 2131820917;
      settings_title_icon_occlusion = 2131820918;
      settings_title_language = 2131820919;
      settings_title_picture_in_picture = 2131820920;
      settings_title_picture_in_picture_position = 2131820921;
      settings_title_picture_in_picture_position_center = 2131820922;
      settings_title_picture_in_picture_position_close = 2131820923;
      settings_title_picture_in_picture_position_left = 2131820924;
      settings_title_picture_in_picture_position_right = 2131820925;
      settings_title_rav_fun = 2131820926;
      settings_title_version = 2131820927;
      text_off = 2131820933;
      text_on = 2131820934;
      zoom_hint = 2131820938;
    }

    private string() {
    }
  }

  public static final class style {

    public static int AppTheme;

    public static int AppTheme_Launcher;

    public static int CustomRadioButtonStyle;

    public static int ProgressBar_Loading;

    public static int ShapeAppearance_ImageView;

    static {
      AppTheme = 2131886091;
      AppTheme_Launcher = 2131886092;
      CustomRadioButtonStyle = 2131886373;
      ProgressBar_Loading = 2131886441;
      ShapeAppearance_ImageView = 2131886459;
    }

    private style() {
    }
  }

  public static final class xml {

    public static int backup_rules;

    public static int data_extraction_rules;

    public static int network_security_config;

    static {
      backup_rules = 2132017152;
      data_extraction_rules = 2132017153;
      network_security_config = 2132017155;
    }

    private xml() {
    }
  }
}
