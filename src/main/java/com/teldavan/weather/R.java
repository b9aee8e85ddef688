package com.teldavan.weather;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    public static int clock_back = 2131099695;
    public static int colorAccent = 2131099696;
    public static int currentColor = 2131099708;
    public static int desk_back_stroke = 2131099747;
    public static int desk_content = 2131099748;
    public static int desk_date = 2131099749;
    public static int home_back = 2131099768;
    public static int hour_color = 2131099769;
    public static int minute_color = 2131100369;
    public static int purple_500 = 2131100440;
    public static int week_widget_item = 2131100455;
    public static int white = 2131100456;
    public static int widget_item_border = 2131100457;
    public static int yellow = 2131100458;

    private color() {}
  }

  public static final class dimen {
    public static int page_margin = 2131166401;

    private dimen() {}
  }

  public static final class drawable {
    public static int app_widget_item_background = 2131230856;
    public static int app_widget_week_item_background = 2131230857;
    public static int bad_loading = 2131230860;
    public static int baseline_arrow_back_ios_24 = 2131230861;
    public static int baseline_format_list_bulleted_24 = 2131230862;
    public static int baseline_keyboard_arrow_right_24 = 2131230863;
    public static int baseline_location_pin_24 = 2131230864;
    public static int black_shape = 2131230865;
    public static int car_down_temp = 2131230874;
    public static int car_down_temp_black = 2131230875;
    public static int car_up_temp = 2131230876;
    public static int car_up_temp_black = 2131230877;
    public static int choose_sel = 2131230878;
    public static int choose_shape = 2131230879;
    public static int cru_icon = 2131230901;
    public static int cru_nor = 2131230902;
    public static int cru_sel = 2131230903;
    public static int cur_icon = 2131230904;
    public static int cusor_black = 2131230905;
    public static int custom_progress_bar = 2131230906;
    public static int delete_shape = 2131230907;
    public static int down_temp = 2131230913;
    public static int expand_right = 2131230993;
    public static int float_control = 2131230994;
    public static int float_off = 2131230995;
    public static int float_on = 2131230996;
    public static int gray_shape = 2131230999;
    public static int he_shape = 2131231000;
    public static int history_delete_shape = 2131231001;
    public static int history_down = 2131231002;
    public static int history_item_shape = 2131231003;
    public static int history_up = 2131231004;
    public static int home_input_shape = 2131231005;
    public static int home_shape = 2131231006;
    public static int ic_baseline_location_on_24 = 2131231008;
    public static int ic_car = 2131231015;
    public static int ic_clothes = 2131231018;
    public static int ic_cold = 2131231019;
    public static int ic_launcher = 2131231021;
    public static int ic_launcher_background = 2131231022;
    public static int ic_launcher_foreground = 2131231023;
    public static int ic_rain = 2131231031;
    public static int ic_search = 2131231032;
    public static int ic_setting = 2131231034;
    public static int ic_snow = 2131231035;
    public static int ic_sport = 2131231036;
    public static int ic_sun = 2131231037;
    public static int ic_thunder1 = 2131231038;
    public static int ic_thunder2 = 2131231039;
    public static int ic_thunder3 = 2131231040;
    public static int ic_thunder4 = 2131231041;
    public static int ic_travel = 2131231042;
    public static int ic_uv = 2131231043;
    public static int ic_yun1 = 2131231044;
    public static int ic_yun2 = 2131231045;
    public static int loading = 2131231050;
    public static int loading_ani = 2131231051;
    public static int loading_bg_shape = 2131231052;
    public static int nor_sel = 2131231112;
    public static int ok_shape = 2131231126;
    public static int search_gray_shape = 2131231132;
    public static int sel_shape = 2131231133;
    public static int set_bg = 2131231134;
    public static int set_item_shape = 2131231135;
    public static int set_update_icon = 2131231136;
    public static int set_weather_enter = 2131231137;
    public static int small_loading_shape = 2131231138;
    public static int test_bg = 2131231139;
    public static int tips_shape = 2131231141;
    public static int udpate_icon = 2131231144;
    public static int up_temp = 2131231145;
    public static int weather_item = 2131231146;
    public static int white_shape = 2131231147;
    public static int x_big_rain = 2131231148;
    public static int x_cloud = 2131231149;
    public static int x_cloudy_night = 2131231150;
    public static int x_fog = 2131231151;
    public static int x_fuchen = 2131231152;
    public static int x_haze = 2131231153;
    public static int x_heavy_snow = 2131231154;
    public static int x_light_snow = 2131231155;
    public static int x_middle_rain = 2131231156;
    public static int x_moderate_snow = 2131231157;
    public static int x_nodata = 2131231158;
    public static int x_overcast = 2131231159;
    public static int x_rain_ice = 2131231160;
    public static int x_rain_snow = 2131231161;
    public static int x_shachebao = 2131231162;
    public static int x_shower = 2131231163;
    public static int x_small_rain = 2131231164;
    public static int x_snow_flurry = 2131231165;
    public static int x_snow_flurry_night = 2131231166;
    public static int x_snow_storm = 2131231167;
    public static int x_storm = 2131231168;
    public static int x_sunny = 2131231169;
    public static int x_thunder_rain = 2131231170;
    public static int x_yangsha = 2131231171;
    public static int x_yejian_zhenyu = 2131231172;
    public static int x_yewan_qing = 2131231173;

    private drawable() {}
  }

  public static final class font {
    public static int compasse = 2131296256;

    private font() {}
  }

  public static final class id {
    public static int ads_card = 2131361872;
    public static int ads_img = 2131361873;
    public static int ads_rl = 2131361874;
    public static int ads_tip = 2131361875;
    public static int air_card = 2131361876;
    public static int air_value = 2131361877;
    public static int air_view = 2131361878;
    public static int all_back = 2131361883;
    public static int cancel_txt = 2131361913;
    public static int car_search_input = 2131361914;
    public static int custom_progress_bar = 2131361950;
    public static int dialog_ll = 2131361967;
    public static int dialog_progress = 2131361968;
    public static int down_ll = 2131361976;
    public static int down_temp_txt = 2131361977;
    public static int float_recycler = 2131362069;
    public static int float_right = 2131362070;
    public static int hello_ll = 2131362087;
    public static int high_temp = 2131362090;
    public static int history_city = 2131362091;
    public static int history_delete = 2131362092;
    public static int history_down_temp_txt = 2131362093;
    public static int history_recycler = 2131362094;
    public static int history_status = 2131362095;
    public static int history_temp = 2131362096;
    public static int history_up_temp_txt = 2131362097;
    public static int home_24_recycler = 2131362100;
    public static int home_7_recycler = 2131362101;
    public static int home_anima = 2131362102;
    public static int home_city = 2131362103;
    public static int home_city_icon = 2131362104;
    public static int home_city_rl = 2131362105;
    public static int home_detail = 2131362106;
    public static int home_lal = 2131362107;
    public static int home_list = 2131362108;
    public static int home_location_position = 2131362109;
    public static int home_pager = 2131362110;
    public static int home_setting = 2131362111;
    public static int home_sp_location_position = 2131362112;
    public static int home_temp_status = 2131362113;
    public static int home_update_top = 2131362114;
    public static int hp_land = 2131362117;
    public static int icon_ll = 2131362120;
    public static int left_ll = 2131362143;
    public static int loading = 2131362155;
    public static int low_temp = 2131362159;
    public static int no_content = 2131362237;
    public static int no_net = 2131362238;
    public static int open_c_f = 2131362249;
    public static int progressTextView = 2131362289;
    public static int recycler_day = 2131362296;
    public static int recycler_icon = 2131362297;
    public static int recycler_max = 2131362298;
    public static int recycler_min = 2131362299;
    public static int search_input = 2131362326;
    public static int search_list_area = 2131362327;
    public static int search_list_city = 2131362328;
    public static int search_recycler = 2131362331;
    public static int search_rl = 2131362332;
    public static int search_rlt = 2131362333;
    public static int search_top = 2131362335;
    public static int set_app_info = 2131362340;
    public static int set_float = 2131362341;
    public static int set_temp_open = 2131362342;
    public static int set_update = 2131362343;
    public static int set_version = 2131362344;
    public static int set_weather_list = 2131362345;
    public static int sp_car_search_input = 2131362362;
    public static int sp_home_setting = 2131362363;
    public static int sp_land = 2131362364;
    public static int sp_search_rl = 2131362365;
    public static int swip_bg = 2131362393;
    public static int swipe_ctl = 2131362394;
    public static int swipe_wp = 2131362395;
    public static int temp_chart = 2131362410;
    public static int temp_ll = 2131362411;
    public static int time_24_card = 2131362430;
    public static int time_7_card = 2131362431;
    public static int tip_ok = 2131362432;
    public static int tips_ll = 2131362433;
    public static int top_rl = 2131362440;
    public static int top_space = 2131362441;
    public static int top_view = 2131362442;
    public static int tv_delete = 2131362456;
    public static int tv_tag = 2131362457;
    public static int up_ll = 2131362462;
    public static int up_temp_txt = 2131362463;
    public static int update_icon = 2131362464;
    public static int update_txt = 2131362465;
    public static int video_view = 2131362469;
    public static int weather_area_temperature = 2131362478;
    public static int weather_city = 2131362479;
    public static int weather_flag = 2131362480;
    public static int weather_icon = 2131362481;
    public static int weather_jw = 2131362482;
    public static int weather_name = 2131362483;
    public static int week_iv_icon = 2131362484;
    public static int week_tv_date = 2131362485;
    public static int week_tv_high_temp = 2131362486;
    public static int week_tv_temp = 2131362487;
    public static int widget_iv_bg = 2131362491;
    public static int widget_iv_icon = 2131362492;
    public static int widget_iv_small_icon = 2131362493;
    public static int widget_ll_item = 2131362494;
    public static int widget_tv_city = 2131362495;
    public static int widget_tv_date = 2131362496;
    public static int widget_tv_temp = 2131362497;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131558428;
    public static int car_main_layout = 2131558431;
    public static int dialog_ui = 2131558450;
    public static int float_layout = 2131558462;
    public static int float_recyler_layout = 2131558463;
    public static int history_item = 2131558464;
    public static int history_layout = 2131558465;
    public static int home_layout = 2131558466;
    public static int loading_layout = 2131558469;
    public static int search_item = 2131558538;
    public static int search_layout = 2131558539;
    public static int set_layout = 2131558543;
    public static int small_loading_layout = 2131558544;
    public static int sp_layout = 2131558545;
    public static int swipe_layout = 2131558548;
    public static int tip_dialog = 2131558549;
    public static int week_item = 2131558550;
    public static int widget_item = 2131558551;

    private layout() {}
  }

  public static final class mipmap {
    public static int back_100d = 2131689472;
    public static int back_100n = 2131689473;
    public static int back_101d = 2131689474;
    public static int back_101n = 2131689475;
    public static int back_104d = 2131689476;
    public static int back_104n = 2131689477;
    public static int back_300d = 2131689478;
    public static int back_300n = 2131689479;
    public static int back_302d = 2131689480;
    public static int back_302n = 2131689481;
    public static int back_400d = 2131689482;
    public static int back_400n = 2131689483;
    public static int back_500d = 2131689484;
    public static int back_500n = 2131689485;
    public static int back_501d = 2131689486;
    public static int back_501n = 2131689487;
    public static int back_502d = 2131689488;
    public static int back_502n = 2131689489;
    public static int back_503d = 2131689490;
    public static int back_503n = 2131689491;
    public static int back_509d = 2131689492;
    public static int back_509n = 2131689493;
    public static int back_511d = 2131689494;
    public static int back_511n = 2131689495;
    public static int back_900d = 2131689496;
    public static int back_900n = 2131689497;
    public static int back_901d = 2131689498;
    public static int ic_launcher = 2131689499;
    public static int ic_launcher_round = 2131689500;

    private mipmap() {}
  }

  public static final class raw {
    public static int weather_cloudy = 2131820544;
    public static int weather_error = 2131820545;
    public static int weather_foggy = 2131820546;
    public static int weather_load = 2131820547;
    public static int weather_mist = 2131820548;
    public static int weather_moon = 2131820549;
    public static int weather_moon_cloudy = 2131820550;
    public static int weather_moon_rain = 2131820551;
    public static int weather_moon_snows = 2131820552;
    public static int weather_no_data = 2131820553;
    public static int weather_rain = 2131820554;
    public static int weather_snow = 2131820555;
    public static int weather_stormshowersday = 2131820556;
    public static int weather_sun = 2131820557;
    public static int weather_sun_cloudy = 2131820558;
    public static int weather_sun_snows = 2131820559;
    public static int weather_thunder = 2131820560;
    public static int weather_thunder_rain = 2131820561;

    private raw() {}
  }

  public static final class string {
    public static int add_city = 2131886107;
    public static int add_location_warn = 2131886109;
    public static int add_location_warn2 = 2131886110;
    public static int air_pressure_tip = 2131886111;
    public static int air_pressure_title = 2131886112;
    public static int air_pressure_unit = 2131886113;
    public static int air_qu = 2131886114;
    public static int air_quality_Current_aqi = 2131886115;
    public static int air_quality_level = 2131886116;
    public static int air_quality_title = 2131886117;
    public static int air_quality_warn = 2131886118;
    public static int app_name = 2131886120;
    public static int app_tips = 2131886121;
    public static int bad_network_view_tip = 2131886123;
    public static int body_temperature_tip = 2131886124;
    public static int body_temperature_title = 2131886125;
    public static int cancel = 2131886143;
    public static int car_current_position = 2131886144;
    public static int car_history_delete = 2131886145;
    public static int car_home_location = 2131886146;
    public static int car_home_search = 2131886147;
    public static int city_delete = 2131886151;
    public static int city_dialog_cancel = 2131886152;
    public static int city_dialog_confirm = 2131886153;
    public static int city_dialog_content = 2131886154;
    public static int city_dialog_title = 2131886155;
    public static int city_list_search_hint = 2131886156;
    public static int city_list_title = 2131886157;
    public static int city_rank = 2131886158;
    public static int city_title = 2131886159;
    public static int clearday = 2131886161;
    public static int clearnight = 2131886162;
    public static int cloudy = 2131886163;
    public static int data_source = 2131886182;
    public static int default_location = 2131886183;
    public static int default_weather = 2131886184;
    public static int desk_code = 2131886186;
    public static int desk_drink = 2131886187;
    public static int desk_ji = 2131886188;
    public static int desk_seat = 2131886189;
    public static int desk_yi = 2131886190;
    public static int earth_wind = 2131886191;
    public static int fog = 2131886250;
    public static int humidity_tip = 2131886252;
    public static int humidity_title = 2131886253;
    public static int life_car = 2131886256;
    public static int life_clothes = 2131886257;
    public static int life_cold = 2131886258;
    public static int life_day_title = 2131886259;
    public static int life_sport = 2131886260;
    public static int life_travel = 2131886261;
    public static int life_uv = 2131886262;
    public static int loading = 2131886263;
    public static int map_title = 2131886280;
    public static int need_tips = 2131886365;
    public static int no_connect = 2131886366;
    public static int no_cotent = 2131886367;
    public static int no_net = 2131886368;
    public static int ok = 2131886369;
    public static int partlycloudyday = 2131886370;
    public static int partlycloudynight = 2131886371;
    public static int permission_cancel = 2131886377;
    public static int permission_content = 2131886378;
    public static int permission_sure = 2131886379;
    public static int permission_title = 2131886380;
    public static int rain = 2131886388;
    public static int rainfall_tip1 = 2131886389;
    public static int rainfall_tip2 = 2131886390;
    public static int rainfall_title = 2131886391;
    public static int rainfall_unit = 2131886392;
    public static int search_input_car_hint = 2131886393;
    public static int search_input_hint = 2131886394;
    public static int set_c_f = 2131886399;
    public static int set_float_tittle = 2131886400;
    public static int set_info_tittle = 2131886401;
    public static int set_update_tittle = 2131886402;
    public static int set_weather_tittle = 2131886403;
    public static int seven_day_title = 2131886404;
    public static int showersday = 2131886405;
    public static int showersnight = 2131886406;
    public static int snow = 2131886409;
    public static int snowshowersday = 2131886410;
    public static int snowshowersnight = 2131886411;
    public static int sun_sunrise = 2131886413;
    public static int sun_sunset = 2131886414;
    public static int sun_title = 2131886415;
    public static int thunderrain = 2131886416;
    public static int thundershowersday = 2131886417;
    public static int thundershowersnight = 2131886418;
    public static int time_24 = 2131886419;
    public static int time_7 = 2131886420;
    public static int time_today = 2131886421;
    public static int tip_ok = 2131886422;
    public static int tip_tittle = 2131886423;
    public static int twenty_four_hour_title = 2131886424;
    public static int update = 2131886425;
    public static int update_tip = 2131886426;
    public static int uv_index_title = 2131886427;
    public static int visibility_tip = 2131886428;
    public static int visibility_title = 2131886429;
    public static int visibility_unit = 2131886430;
    public static int widget_after_tomorrow = 2131886431;
    public static int widget_city_choose = 2131886432;
    public static int widget_preview_city = 2131886433;
    public static int widget_preview_weather = 2131886434;
    public static int widget_today_name = 2131886435;
    public static int widget_tomorrow = 2131886436;
    public static int widget_week_name = 2131886437;
    public static int wind = 2131886438;
    public static int wind_tip = 2131886439;
    public static int wind_title = 2131886440;
    public static int wind_unit = 2131886441;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Weather = 2131951739;
    public static int MySplashTheme = 2131951966;
    public static int Theme_PlayWeather = 2131952291;
    public static int TransparentDialogStyle = 2131952409;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2132082688;
    public static int data_extraction_rules = 2132082689;
    public static int file_paths = 2132082690;

    private xml() {}
  }
}
