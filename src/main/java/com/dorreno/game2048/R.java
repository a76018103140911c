package com.dorreno.game2048;

/**
 * Wrapper class for application resources.
 *
 * All resources used by the application are defined here as constants.
 */
public final class R {

  /**
   * Animation resources.
   */
  public static final class anim {
    public static final int buttonanim = 2130968576;
  }

  /**
   * Array resources.
   */
  public static final class array {
    public static final int game_ends_list = 2131427329;
    public static final int game_ends_value = 2131427328;
    public static final int game_orientation_list = 2131427331;
    public static final int game_orientation_value = 2131427330;
  }

  /**
   * Attribute resources.
   */
  public static final class attr {
    public static final int adSize = 2130771968;
    public static final int adSizes = 2130771969;
    public static final int adUnitId = 2130771970;
    public static final int cameraBearing = 2130771972;
    public static final int cameraTargetLat = 2130771973;
    public static final int cameraTargetLng = 2130771974;
    public static final int cameraTilt = 2130771975;
    public static final int cameraZoom = 2130771976;
    public static final int mapType = 2130771971;
    public static final int uiCompass = 2130771977;
    public static final int uiRotateGestures = 2130771978;
    public static final int uiScrollGestures = 2130771979;
    public static final int uiTiltGestures = 2130771980;
    public static final int uiZoomControls = 2130771981;
    public static final int uiZoomGestures = 2130771982;
    public static final int useViewLifecycle = 2130771983;
    public static final int zOrderOnTop = 2130771984;
  }

  /**
   * Color resources.
   */
  public static final class color {
    public static final int background_gray = 2131165194;
    public static final int cell_1024 = 2131165205;
    public static final int cell_128 = 2131165202;
    public static final int cell_16 = 2131165199;
    public static final int cell_16384 = 2131165209;
    public static final int cell_2 = 2131165196;
    public static final int cell_2048 = 2131165206;
    public static final int cell_256 = 2131165203;
    public static final int cell_32 = 2131165200;
    public static final int cell_4 = 2131165197;
    public static final int cell_4098 = 2131165207;
    public static final int cell_512 = 2131165204;
    public static final int cell_64 = 2131165201;
    public static final int cell_8 = 2131165198;
    public static final int cell_8192 = 2131165208;
    public static final int common_action_bar_splitter = 2131165193;
    public static final int common_signin_btn_dark_text_default = 2131165184;
    public static final int common_signin_btn_dark_text_disabled = 2131165186;
    public static final int common_signin_btn_dark_text_focused = 2131165187;
    public static final int common_signin_btn_dark_text_pressed = 2131165185;
    public static final int common_signin_btn_default_background = 2131165192;
    public static final int common_signin_btn_light_text_default = 2131165188;
    public static final int common_signin_btn_light_text_disabled = 2131165190;
    public static final int common_signin_btn_light_text_focused = 2131165191;
    public static final int common_signin_btn_light_text_pressed = 2131165189;
    public static final int common_signin_btn_text_dark = 2131165213;
    public static final int common_signin_btn_text_light = 2131165214;
    public static final int emptycell_gray = 2131165195;
    public static final int overlay_bg = 2131165210;
    public static final int score_bg = 2131165212;
    public static final int white = 2131165211;
  }

  /**
   * String resources.
   */
  public static final class string {
    public static final int _0 = 2131296341;
    public static final int achievement_champion = 2131296296;
    public static final int achievement_expert = 2131296295;
    public static final int achievement_explorer = 2131296289;
    public static final int achievement_god = 2131296299;
    public static final int achievement_legend = 2131296298;
    public static final int achievement_level_3 = 2131296300;
    public static final int achievement_level_4 = 2131296301;
    public static final int achievement_level_5 = 2131296302;
    public static final int achievement_newbie = 2131296287;
    public static final int achievement_novice = 2131296290;
    public static final int achievement_proficient = 2131296294;
    public static final int achievement_promoter = 2131296288;
    public static final int achievement_rookie = 2131296291;
    public static final int achievement_supreme = 2131296297;
    public static final int achievement_talented = 2131296292;
    public static final int achievement_winner = 2131296293;
    public static final int action_leaderboard = 2131296304;
    public static final int action_rate = 2131296305;
    public static final int action_reset = 2131296306;
    public static final int action_share = 2131296307;
    public static final int action_undo = 2131296308;
    public static final int ad_unit_id = 2131296336;
    public static final int animation_fast = 2131296309;
    public static final int animation_slow = 2131296310;
    public static final int animation_speed = 2131296311;
    public static final int animation_title = 2131296312;
    public static final int app_id = 2131296286;
    public static final int app_name = 2131296333;
    public static final int app_package = 2131296334;
    public static final int app_url = 2131296335;
    public static final int auth_client_needs_enabling_title = 2131296277;
    public static final int auth_client_needs_installation_title = 2131296278;
    public static final int auth_client_needs_update_title = 2131296279;
    public static final int auth_client_play_services_err_notification_msg = 2131296280;
    public static final int auth_client_requested_by_msg = 2131296281;
    public static final int auth_client_using_bad_version_title = 2131296276;
    public static final int auto = 2131296313;
    public static final int common_google_play_services_enable_button = 2131296262;
    public static final int common_google_play_services_enable_text = 2131296261;
    public static final int common_google_play_services_enable_title = 2131296260;
    public static final int common_google_play_services_install_button = 2131296259;
    public static final int common_google_play_services_install_text_phone = 2131296257;
    public static final int common_google_play_services_install_text_tablet = 2131296258;
    public static final int common_google_play_services_install_title = 2131296256;
    public static final int common_google_play_services_invalid_account_text = 2131296268;
    public static final int common_google_play_services_invalid_account_title = 2131296267;
    public static final int common_google_play_services_network_error_text = 2131296266;
    public static final int common_google_play_services_network_error_title = 2131296265;
    public static final int common_google_play_services_unknown_issue = 2131296269;
    public static final int common_google_play_services_unsupported_date_text = 2131296272;
    public static final int common_google_play_services_unsupported_text = 2131296271;
    public static final int common_google_play_services_unsupported_title = 2131296270;
    public static final int common_google_play_services_update_button = 2131296273;
    public static final int common_google_play_services_update_text = 2131296264;
    public static final int common_google_play_services_update_title = 2131296263;
    public static final int common_signin_button_text = 2131296274;
    public static final int common_signin_button_text_long = 2131296275;
    public static final int congratulations = 2131296314;
    public static final int dialog_score = 2131296315;
    public static final int endless = 2131296316;
    public static final int game_ends = 2131296317;
    public static final int game_orientation = 2131296318;
    public static final int game_over = 2131296319;
    public static final int game_won = 2131296320;
    public static final int gamehelper_app_misconfigured = 2131296283;
    public static final int gamehelper_license_failed = 2131296284;
    public static final int gamehelper_sign_in_failed = 2131296282;
    public static final int gamehelper_unknown_error = 2131296285;
    public static final int help = 2131296321;
    public static final int high_score = 2131296322;
    public static final int landscape = 2131296323;
    public static final int leaderboard_leaderboard = 2131296303;
    public static final int menu_achievements = 2131296324;
    public static final int menu_help = 2131296325;
    public static final int menu_settings = 2131296326;
    public static final int portrait = 2131296327;
    public static final int reset_confirm = 2131296328;
    public static final int score = 2131296329;
    public static final int share_message = 2131296330;
    public static final int sound_title = 2131296331;
    public static final int test_device_1 = 2131296337;
    public static final int test_device_2 = 2131296338;
    public static final int test_device_3 = 2131296339;
    public static final int test_device_4 = 2131296340;
    public static final int try_again = 2131296332;
  }

  /**
   * Style resources.
   */
  public static final class style {
    public static final int AppBaseTheme = 2131558400;

    public static final int AppTheme = 2131558401;
    public static final int ScoreStyle = 2131558407;
    public static final int SettingsTheme = 2131558402;
    public static final int TextStyle = 2131558404;
    public static final int TileStyle = 2131558403;
    public static final int TileStyleleft = 2131558406;
    public static final int radiostyle = 2131558408;
    public static final int seekbarStyle = 2131558405;
  }

  /**
   * Dimension resources.
   */
  public static final class dimen {
    public static final int activity_horizontal_margin = 2131492865;
    public static final int button_textsize = 2131492864;
  }

  /**
   * Drawable resources.
   */
  public static final class drawable {
    public static final int btnbackground = 2130837504;

    public static final int common_signin_btn_icon_dark = 2130837505;

    public static final int common_signin_btn_icon_disabled_dark = 2130837506;

    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837507;

    public static final int common_signin_btn_icon_disabled_focus_light = 2130837508;

    public static final int common_signin_btn_icon_disabled_light = 2130837509;

    public static final int common_signin_btn_icon_focus_dark = 2130837510;

    public static final int common_signin_btn_icon_focus_light = 2130837511;

    public static final int common_signin_btn_icon_light = 2130837512;

    public static final int common_signin_btn_icon_normal_dark = 2130837513;

    public static final int common_signin_btn_icon_normal_light = 2130837514;

    public static final int common_signin_btn_icon_pressed_dark = 2130837515;

    public static final int common_signin_btn_icon_pressed_light = 2130837516;

    public static final int common_signin_btn_text_dark = 2130837517;

    public static final int common_signin_btn_text_disabled_dark = 2130837518;

    public static final int common_signin_btn_text_disabled_focus_dark = 2130837519;

    public static final int common_signin_btn_text_disabled_focus_light = 2130837520;

    public static final int common_signin_btn_text_disabled_light = 2130837521;

    public static final int common_signin_btn_text_focus_dark = 2130837522;

    public static final int common_signin_btn_text_focus_light = 2130837523;

    public static final int common_signin_btn_text_light = 2130837524;

    public static final int common_signin_btn_text_normal_dark = 2130837525;

    public static final int common_signin_btn_text_normal_light = 2130837526;

    public static final int common_signin_btn_text_pressed_dark = 2130837527;

    public static final int common_signin_btn_text_pressed_light = 2130837528;

    public static final int cue_tips_swipe = 2130837529;
    public static final int ic_action_help = 2130837530;
    public static final int ic_action_leaderboard = 2130837531;
    public static final int ic_action_refresh = 2130837532;
    public static final int ic_action_settings = 2130837533;
    public static final int ic_action_share = 2130837534;
    public static final int ic_action_star = 2130837535;
    public static final int ic_action_undo = 2130837536;

    public static final int ic_plusone_medium_off_client = 2130837537;

    public static final int ic_plusone_small_off_client = 2130837538;

    public static final int ic_plusone_standard_off_client = 2130837539;

    public static final int ic_plusone_tall_off_client = 2130837540;
    public static final int icon = 2130837541;
    public static final int scorebackground = 2130837542;
  }

  /**
   * Id resources.
   */
  public static final class id {
    public static final int action_achievements = 2131230750;
    public static final int action_help = 2131230753;

    public static final int action_leaderboard = 2131230748;
    public static final int action_rate = 2131230749;
    public static final int action_reset = 2131230746;
    public static final int action_settings = 2131230751;
    public static final int action_share = 2131230747;
    public static final int action_undo = 2131230752;
    public static final int button1 = 2131230727;
    public static final int button10 = 2131230736;
    public static final int button11 = 2131230737;
    public static final int button12 = 2131230738;
    public static final int button13 = 2131230739;
    public static final int button14 = 2131230740;
    public static final int button15 = 2131230741;
    public static final int button16 = 2131230742;
    public static final int button2 = 2131230728;
    public static final int button3 = 2131230729;
    public static final int button4 = 2131230730;
    public static final int button5 = 2131230731;
    public static final int button6 = 2131230732;
    public static final int button7 = 2131230733;
    public static final int button8 = 2131230734;
    public static final int button9 = 2131230735;
    public static final int highScore = 2131230744;
    public static final int hybrid = 2131230724;
    public static final int none = 2131230720;
    public static final int normal = 2131230721;
    public static final int overlay = 2131230726;
    public static final int satellite = 2131230722;

    public static final int score = 2131230743;
    public static final int seekBar1 = 2131230745;
    public static final int terrain = 2131230723;
    public static final int viewscreen = 2131230725;
  }

  /**
   * Integer resources.
   */
  public static final class integer {
    public static final int google_play_services_version = 2131361792;
  }

  /**
   * Layout resources.
   */
  public static final class layout {
    public static final int main_overlay_layout = 2130903040;
    public static final int maintable = 2130903041;
    public static final int seekbar = 2130903042;
  }

  /**
   * Menu resources.
   */
  public static final class menu {
    public static final int main = 2131623936;
  }

  /**
   * Raw resources.
   */
  public static final class raw {
    public static final int swipe = 2131099648;
  }

  /**
   * Xml resources.
   */
  public static final class xml {
    public static final int settings = 2131034112;
  }

  /**
   * Styleable attribute resources.
   */
  public static final class styleable {
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;

    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_uiCompass = 6;
    public static final int MapAttrs_uiRotateGestures = 7;
    public static final int MapAttrs_uiScrollGestures = 8;
    public static final int MapAttrs_uiTiltGestures = 9;
    public static final int MapAttrs_uiZoomControls = 10;
    public static final int MapAttrs_uiZoomGestures = 11;
    public static final int MapAttrs_useViewLifecycle = 12;
    public static final int MapAttrs_zOrderOnTop = 13;

    public static final int[] AdsAttrs = {
        R.attr.adSize, R.attr.adSizes, R.attr.adUnitId
    };

    public static final int[] MapAttrs = {
        R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat,
        R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom,
        R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures,
        R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures,
        R.attr.useViewLifecycle, R.attr.zOrderOnTop
    };
  }
}
