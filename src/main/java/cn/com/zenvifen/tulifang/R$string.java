package cn.com.zenvifen.tulifang;

/**
 * Each constant identifies one string resource, not its text. The text is looked up at run time
 * through Resources or Context.getString, so one ID yields whichever translation matches the
 * device locale. Nothing in this class changes when only the wording changes. IDs use package
 * 0x7F, type 0x0B and a 16-bit entry index. Because the fields are compile-time constants, callers
 * keep their own copies of these ints.
 */
public final class R$string {
    /**
     * 2131427328 is 0x7F0B0000, entry 0. Sorting is by ASCII code, so names starting with a
     * capital letter take the lowest entries, ahead of every lowercase name. That covers this one
     * and the UM group.
     */
    public static final int ECU_overall_fuel_consumption = 2131427328;
    /**
     * The UM entries take 1 through 14 (UMUpdateTitle is 0x7F0B000E). They sit far from the
     * lowercase umeng_common_ entries only because of capital-letter ordering. Both groups still
     * share one numbering with everything else.
     */
    public static final int UMAppUpdate = 2131427329;
    public static final int UMBreak_Network = 2131427330;
    public static final int UMDialog_InstallAPK = 2131427331;
    public static final int UMGprsCondition = 2131427332;
    public static final int UMIgnore = 2131427333;
    public static final int UMNewVersion = 2131427334;
    public static final int UMNotNow = 2131427335;
    public static final int UMTargetSize = 2131427336;
    public static final int UMToast_IsUpdating = 2131427337;
    public static final int UMUpdateCheck = 2131427338;
    public static final int UMUpdateContent = 2131427339;
    public static final int UMUpdateNow = 2131427340;
    public static final int UMUpdateSize = 2131427341;
    public static final int UMUpdateTitle = 2131427342;
    /**
     * Names with the abc_ prefix are the support library's strings in the same table. They are
     * numbered in one sequence with the app's own strings, so adding or dropping any of them
     * shifts every later entry.
     */
    public static final int abc_action_bar_home_description = 2131427343;
    public static final int abc_action_bar_home_description_format = 2131427344;
    public static final int abc_action_bar_home_subtitle_description_format = 2131427345;
    public static final int abc_action_bar_up_description = 2131427346;
    public static final int abc_action_menu_overflow_description = 2131427347;
    public static final int abc_action_mode_done = 2131427348;
    public static final int abc_activity_chooser_view_see_all = 2131427349;
    public static final int abc_activitychooserview_choose_application = 2131427350;
    public static final int abc_searchview_description_clear = 2131427351;
    public static final int abc_searchview_description_query = 2131427352;
    public static final int abc_searchview_description_search = 2131427353;
    public static final int abc_searchview_description_submit = 2131427354;
    public static final int abc_searchview_description_voice = 2131427355;
    public static final int abc_shareactionprovider_share_with = 2131427356;
    public static final int abc_shareactionprovider_share_with_application = 2131427357;
    public static final int abc_toolbar_collapse_description = 2131427358;
    /**
     * action_save at 2131427359 is 0x7F0B001F, entry 31. Before it come 15 capitalized names at
     * entries 0 to 14 and 16 abc_ names at entries 15 to 30.
     */
    public static final int action_save = 2131427359;
    public static final int action_search = 2131427360;
    public static final int action_select_all = 2131427361;
    public static final int action_send = 2131427362;
    public static final int action_settings = 2131427363;
    public static final int addOilByTime = 2131427364;
    public static final int addOilLevel = 2131427365;
    public static final int alarm = 2131427366;
    public static final int alarmAddress = 2131427367;
    public static final int alarmTime = 2131427368;
    public static final int all_car_count = 2131427369;
    public static final int all_cars = 2131427370;
    /**
     * Despite names ending in multiplier or typeface, these are string resources too. The constant
     * is only an int index and holds no numeric or font value itself; any value comes from the
     * text stored under it.
     */
    public static final int ampm_circle_radius_multiplier = 2131427371;
    public static final int app_name = 2131427372;
    public static final int badDriving = 2131427373;
    public static final int badDrivingDetail = 2131427374;
    public static final int badType = 2131427375;
    public static final int badTypeAll = 2131427376;
    public static final int bad_report = 2131427377;
    public static final int bad_report_event = 2131427378;
    public static final int bad_report_statistics = 2131427379;
    public static final int bad_report_statistics_car_name = 2131427380;
    public static final int bad_report_statistics_index = 2131427381;
    public static final int bad_report_statistics_msg = 2131427382;
    public static final int bad_report_statistics_rank = 2131427383;
    public static final int bad_report_statistics_total = 2131427384;
    public static final int camera = 2131427385;
    public static final int cancel = 2131427386;
    public static final int cancel_fav_car = 2131427387;
    public static final int carIndex = 2131427388;
    public static final int carListType = 2131427389;
    public static final int carRunTime = 2131427390;
    public static final int car_command = 2131427391;
    public static final int car_danger_index = 2131427392;
    public static final int car_manage = 2131427393;
    public static final int car_num = 2131427394;
    public static final int car_selection = 2131427395;
    public static final int cars = 2131427396;
    public static final int chart_exit_fullscreen = 2131427397;
    public static final int chart_fullscreen = 2131427398;
    public static final int circle_radius_multiplier = 2131427399;
    public static final int circle_radius_multiplier_24HourMode = 2131427400;
    public static final int compositeIndex = 2131427401;
    public static final int copyright = 2131427402;
    public static final int cost_oil_index = 2131427403;
    public static final int count = 2131427404;
    public static final int day_of_week_label_typeface = 2131427405;
    public static final int day_picker_description = 2131427406;
    public static final int daybeforeyest = 2131427407;
    public static final int deleted_key = 2131427408;
    public static final int done_label = 2131427409;
    public static final int drivingDetail = 2131427410;
    public static final int driving_car_count = 2131427411;
    public static final int driving_mileage = 2131427412;
    public static final int driving_runtime = 2131427413;
    public static final int dt2_large_dt1 = 2131427414;
    public static final int dt2_too_large_dt1 = 2131427415;
    /**
     * Pairs that differ only by a trailing digit, such as ecuOilCost and ecuOilCost2, oilBeam and
     * oilBeam2, or mileage and mileage2, are independent entries. Their relative position comes
     * only from the name sort, not from any link between them.
     */
    public static final int ecuOilCost = 2131427416;
    public static final int ecuOilCost2 = 2131427417;
    public static final int empty_msg = 2131427418;
    public static final int end = 2131427419;
    public static final int feedback_Message = 2131427420;
    public static final int format_action_unit = 2131427421;
    public static final int format_axis_unit = 2131427422;
    public static final int format_car_unit = 2131427423;
    public static final int format_mileage_unit = 2131427424;
    public static final int format_oil_unit = 2131427425;
    public static final int format_speed_unit = 2131427426;
    public static final int fuelOilBeam100km = 2131427427;
    public static final int fuel_charge = 2131427428;
    public static final int gasoline_consumption = 2131427429;
    public static final int gotoOilChart = 2131427430;
    public static final int hazardindex = 2131427431;
    public static final int hello_blank_fragment = 2131427432;
    public static final int hello_world = 2131427433;
    public static final int hint_contact = 2131427434;
    public static final int hint_feedback = 2131427435;
    public static final int home = 2131427436;
    public static final int hour_picker_description = 2131427437;
    public static final int input_msg = 2131427438;
    public static final int introduction = 2131427439;
    public static final int item_is_selected = 2131427440;
    public static final int item_title_car_address = 2131427441;
    public static final int item_title_car_alarm = 2131427442;
    public static final int item_title_car_datetime = 2131427443;
    public static final int item_title_car_sim = 2131427444;
    public static final int item_title_car_speed = 2131427445;
    public static final int item_title_car_terminal = 2131427446;
    public static final int item_title_car_tm = 2131427447;
    public static final int location = 2131427448;
    public static final int location_history = 2131427449;
    public static final int location_infor = 2131427450;
    public static final int location_map = 2131427451;
    public static final int locus = 2131427452;
    public static final int menu_all_car = 2131427453;
    public static final int menu_fav_car = 2131427454;
    public static final int message = 2131427455;
    public static final int message_list = 2131427456;
    public static final int mileage = 2131427457;
    public static final int mileage2 = 2131427458;
    public static final int mileagePer100 = 2131427459;
    public static final int minute_picker_description = 2131427460;
    public static final int monitor = 2131427461;
    public static final int more = 2131427462;
    public static final int msg_offline_reminder = 2131427463;
    public static final int msg_too_long = 2131427464;
    public static final int new_message = 2131427465;
    public static final int no_list_data = 2131427466;
    public static final int no_search_result = 2131427467;
    public static final int no_value = 2131427468;
    public static final int numbers_radius_multiplier_inner = 2131427469;
    public static final int numbers_radius_multiplier_normal = 2131427470;
    public static final int numbers_radius_multiplier_outer = 2131427471;
    public static final int of_search_result = 2131427472;
    public static final int oilBeam = 2131427473;
    public static final int oilBeam2 = 2131427474;
    public static final int oilCost1 = 2131427475;
    public static final int oilCostAddr = 2131427476;
    public static final int oilCostByTime = 2131427477;
    public static final int oilCostTime = 2131427478;
    public static final int oilIndex = 2131427479;
    public static final int oil_chart = 2131427480;
    public static final int oil_report = 2131427481;
    public static final int oil_unit = 2131427482;
    public static final int ok = 2131427483;
    public static final int over_speed = 2131427484;
    public static final int phone = 2131427485;
    public static final int photo = 2131427486;
    public static final int pls_select_cars = 2131427487;
    public static final int pls_select_over_speed = 2131427488;
    public static final int pls_select_type = 2131427489;
    public static final int query = 2131427490;
    public static final int radial_numbers_typeface = 2131427491;
    public static final int refresh = 2131427492;
    public static final int reportCount = 2131427493;
    public static final int riskIndex = 2131427494;
    public static final int runtime = 2131427495;
    public static final int runtime_percent = 2131427496;
    public static final int sample_camera = 2131427497;
    public static final int sample_car = 2131427498;
    public static final int sample_cars = 2131427499;
    public static final int sample_msg = 2131427500;
    public static final int sample_precent = 2131427501;
    public static final int sans_serif = 2131427502;
    public static final int save_fav_car = 2131427503;
    public static final int search_hint = 2131427504;
    public static final int search_result_page = 2131427505;
    public static final int select_all = 2131427506;
    public static final int select_all_bad_type = 2131427507;
    public static final int select_day = 2131427508;
    public static final int select_hours = 2131427509;
    public static final int select_minutes = 2131427510;
    public static final int select_year = 2131427511;
    public static final int selected_x_cars = 2131427512;
    public static final int selection_radius_multiplier = 2131427513;
    public static final int self_num = 2131427514;
    public static final int send = 2131427515;
    public static final int server_capturing = 2131427516;
    public static final int setting = 2131427517;
    public static final int sortIndex = 2131427518;
    public static final int speed_unit = 2131427519;
    public static final int start = 2131427520;
    public static final int statistics_hkm_index = 2131427521;
    public static final int statistics_hkm_rank = 2131427522;
    public static final int stealOilByTime = 2131427523;
    public static final int stealOilLevel = 2131427524;
    public static final int steal_oil_cost = 2131427525;
    public static final int stopped_car_count = 2131427526;
    public static final int tab_current_month = 2131427527;
    public static final int tab_current_today = 2131427528;
    public static final int tab_current_week = 2131427529;
    public static final int tb_munion_tip_download_prefix = 2131427530;
    public static final int text_size_multiplier_inner = 2131427531;
    public static final int text_size_multiplier_normal = 2131427532;
    public static final int text_size_multiplier_outer = 2131427533;
    public static final int time = 2131427534;
    public static final int time_placeholder = 2131427535;
    public static final int time_separator = 2131427536;
    public static final int title_activity_account_security = 2131427537;
    public static final int title_activity_alarm_sub_list = 2131427538;
    public static final int title_activity_bad_report_more = 2131427539;
    public static final int title_activity_bad_report_statistics_detail = 2131427540;
    public static final int title_activity_bad_type_selection = 2131427541;
    public static final int title_activity_car_monitor = 2131427542;
    public static final int title_activity_car_search_result = 2131427543;
    public static final int title_activity_change_pwd = 2131427544;
    public static final int title_activity_choose_server = 2131427545;
    public static final int title_activity_feedback_message = 2131427546;
    public static final int title_activity_gasoline_consumption_location = 2131427547;
    public static final int title_activity_location = 2131427548;
    public static final int title_activity_oil_cost = 2131427549;
    public static final int title_activity_oil_cost_chart = 2131427550;
    public static final int title_activity_oil_cost_column_chart = 2131427551;
    public static final int title_activity_search_result = 2131427552;
    public static final int title_activity_set_alarm_type = 2131427553;
    public static final int title_activity_setting = 2131427554;
    public static final int title_activity_today_news = 2131427555;
    public static final int title_activity_today_news_setting = 2131427556;
    public static final int title_axis_oil_count = 2131427557;
    public static final int title_axis_speed = 2131427558;
    public static final int title_contact = 2131427559;
    public static final int title_ecuOilCost = 2131427560;
    public static final int title_eva_oil_cost = 2131427561;
    public static final int title_gps_speed = 2131427562;
    public static final int title_location_addr = 2131427563;
    public static final int title_oil_curve = 2131427564;
    public static final int title_relative_mileage = 2131427565;
    public static final int title_report_time = 2131427566;
    public static final int title_total_add_oil = 2131427567;
    public static final int title_total_mileage = 2131427568;
    public static final int title_total_oil_cost = 2131427569;
    public static final int title_total_steal_oil = 2131427570;
    public static final int today = 2131427571;
    public static final int today_news = 2131427572;
    public static final int today_running_time = 2131427573;
    public static final int today_total_Mileage = 2131427574;
    public static final int tv_msg_choose_server = 2131427575;
    public static final int umeng_common_action_cancel = 2131427576;
    public static final int umeng_common_action_continue = 2131427577;
    public static final int umeng_common_action_info_exist = 2131427578;
    public static final int umeng_common_action_pause = 2131427579;
    public static final int umeng_common_download_failed = 2131427580;
    public static final int umeng_common_download_finish = 2131427581;
    public static final int umeng_common_download_notification_prefix = 2131427582;
    public static final int umeng_common_icon = 2131427583;
    public static final int umeng_common_info_interrupt = 2131427584;
    public static final int umeng_common_network_break_alert = 2131427585;
    public static final int umeng_common_patch_finish = 2131427586;
    public static final int umeng_common_pause_notification_prefix = 2131427587;
    public static final int umeng_common_silent_download_finish = 2131427588;
    public static final int umeng_common_start_download_notification = 2131427589;
    public static final int umeng_common_start_patch_notification = 2131427590;
    public static final int year_picker_description = 2131427591;
    /**
     * ystday at 2131427592 is 0x7F0B0108, entry 264, so the table holds 265 strings numbered 0
     * through 264 without gaps. The 16-bit entry field allows indices up to 0xFFFF.
     */
    public static final int ystday = 2131427592;

    /**
     * Every member is static, so this constructor only yields an empty object. Changing a value
     * above without rebuilding the classes that read it leaves them holding the previous ID.
     */
    public R$string() {
    }
}
