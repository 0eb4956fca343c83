package cn.com.zenvifen.tulifang;

/**
 * Each constant is an Android resource identifier that names a view id declared in the app's
 * resources. The number is what view lookups and layout cross-references resolve to; it carries no
 * data of its own. A value must match the packaged resource table exactly. If a number is changed
 * here alone, lookups land on a different view or on none, and findViewById then returns null.
 */
public final class R$id {
	/**
	 * Layout of a value, for example 0x7f090066: 0x7f marks the app's own package, 0x09 is the
	 * resource type shared by every constant in this class, and 0x0066 = 102 is the entry index.
	 * All ids below carry the 0x7f09 prefix; a value with another prefix would be a different
	 * resource type. These are static final int constants with constant initializers, so Java
	 * copies the literal into every class that reads them. Changing a value without rebuilding
	 * those readers leaves them holding the old number.
	 */
	public static final int MyRadioGroupView_sortType = 0x7f090066;
	public static final int PieChartView = 0x7f090067;
	public static final int action_bar = 0x7f090041;
	/**
	 * Declarations are sorted by name, and that order has no bearing on the numbers. This entry is
	 * 0x7f090000 while action_save further down is 0x7f09017b. Reordering lines changes nothing,
	 * but never derive an id from its position in this list.
	 */
	public static final int action_bar_activity_content = 0x7f090000;
	public static final int action_bar_container = 0x7f090040;
	public static final int action_bar_root = 0x7f09003c;
	public static final int action_bar_spinner = 0x7f090001;
	public static final int action_bar_subtitle = 0x7f09002f;
	public static final int action_bar_title = 0x7f09002e;
	public static final int action_context_bar = 0x7f090042;
	public static final int action_home = 0x7f090176;
	public static final int action_menu_divider = 0x7f090002;
	public static final int action_menu_presenter = 0x7f090003;
	public static final int action_mode_bar = 0x7f09003e;
	public static final int action_mode_bar_stub = 0x7f09003d;
	public static final int action_mode_close_button = 0x7f090030;
	public static final int action_new_msg = 0x7f090179;
	public static final int action_save = 0x7f09017b;
	public static final int action_search = 0x7f090178;
	public static final int action_send = 0x7f090177;
	public static final int actionbar = 0x7f0900ba;
	public static final int activity_chooser_view_content = 0x7f090031;
	public static final int ad_image = 0x7f090151;
	public static final int address = 0x7f090128;
	public static final int alarm_type = 0x7f090127;
	/**
	 * These short names are ordinary unique ids here like any other. Nothing in this class gives
	 * them behaviour; their meaning comes only from the resource files that name them.
	 */
	public static final int always = 0x7f090022;
	public static final int ampm_hitspace = 0x7f09015b;
	public static final int ampm_label = 0x7f09015c;
	public static final int animator = 0x7f090004;
	public static final int auroLogin = 0x7f0900b4;
	public static final int badType = 0x7f090117;
	public static final int banner = 0x7f0900bb;
	public static final int beginning = 0x7f09001f;
	public static final int bmapView = 0x7f0900a6;
	public static final int bottom = 0x7f09002c;
	public static final int btn_cancel = 0x7f090050;
	public static final int camera_frame = 0x7f090086;
	public static final int camera_list = 0x7f09008b;
	public static final int camera_pic = 0x7f090088;
	public static final int car_danger_index = 0x7f09007b;
	public static final int car_danger_index_color = 0x7f09007a;
	public static final int car_detail = 0x7f0900a8;
	public static final int car_list = 0x7f090091;
	public static final int car_name = 0x7f090081;
	public static final int car_names = 0x7f09009c;
	public static final int car_number = 0x7f090082;
	public static final int car_over_speed = 0x7f09009e;
	public static final int car_riskIndex = 0x7f09007d;
	public static final int car_riskIndex_color = 0x7f09007c;
	public static final int cars = 0x7f09011e;
	public static final int cb_car_monitor = 0x7f09013b;
	public static final int cb_car_monitor_branch = 0x7f09013f;
	public static final int cb_set_alarm_type = 0x7f09014e;
	public static final int cb_state = 0x7f090134;
	public static final int center_view = 0x7f090155;
	public static final int chart = 0x7f09005e;
	public static final int chart_axis_oil_color = 0x7f0900cd;
	public static final int chart_axis_oil_count = 0x7f0900ce;
	public static final int chart_axis_speed = 0x7f0900d0;
	public static final int chart_axis_speed_color = 0x7f0900cf;
	public static final int chart_oil_cost = 0x7f0900ca;
	/**
	 * checkBox and checkbox are separate constants with separate values (0x7f090136 and
	 * 0x7f090039). Java names are case-sensitive, so picking the wrong one by case still compiles
	 * but targets another view.
	 */
	public static final int checkBox = 0x7f090136;
	public static final int checkbox = 0x7f090039;
	public static final int collapseActionView = 0x7f090023;
	public static final int container = 0x7f090085;
	public static final int container_car_monitor = 0x7f090095;
	public static final int cost_oil_index = 0x7f09007f;
	public static final int cost_oil_index_color = 0x7f09007e;
	public static final int date_picker_day = 0x7f090005;
	public static final int date_picker_header = 0x7f090006;
	public static final int date_picker_month = 0x7f090007;
	public static final int date_picker_month_and_day = 0x7f090008;
	public static final int date_picker_year = 0x7f090009;
	public static final int datetime_picker = 0x7f09009d;
	public static final int day_picker_selected_date_layout = 0x7f09000a;
	public static final int decor_content_parent = 0x7f09003f;
	public static final int default_activity_button = 0x7f090034;
	public static final int dialog = 0x7f090027;
	public static final int disableHome = 0x7f090018;
	public static final int done = 0x7f09000b;
	public static final int done_button = 0x7f09015f;
	public static final int dropdown = 0x7f090028;
	public static final int edit_over_speed = 0x7f090125;
	public static final int edit_query = 0x7f090043;
	public static final int end = 0x7f090020;
	public static final int et_contact = 0x7f0900a4;
	public static final int et_feedback = 0x7f0900a3;
	/**
	 * event1 through event8 happen to be consecutive, 0x7f0900f9 to 0x7f090100. So event1 + 3 =
	 * 0x7f0900fc equals event4 in this table, and the run crosses from 0x...ff to 0x...100 at
	 * event8. Arithmetic like this holds only while the numbering stays unchanged; refer to each
	 * id by name instead.
	 */
	public static final int event1 = 0x7f0900f9;
	public static final int event2 = 0x7f0900fa;
	public static final int event3 = 0x7f0900fb;
	public static final int event4 = 0x7f0900fc;
	public static final int event5 = 0x7f0900fd;
	public static final int event6 = 0x7f0900fe;
	public static final int event7 = 0x7f0900ff;
	public static final int event8 = 0x7f090100;
	public static final int expand_activities_button = 0x7f090032;
	public static final int expanded_menu = 0x7f090038;
	public static final int first_time_start = 0x7f0900b7;
	public static final int footer_ll = 0x7f090141;
	public static final int forget = 0x7f0900b5;
	public static final int from = 0x7f090121;
	public static final int gap1 = 0x7f0900bc;
	public static final int group = 0x7f090129;
	public static final int header = 0x7f0900a5;
	public static final int home = 0x7f09000c;
	public static final int homeAsUp = 0x7f090019;
	public static final int hour_space = 0x7f090156;
	public static final int hours = 0x7f090158;
	public static final int ic_action_refresh = 0x7f09017a;
	public static final int icon = 0x7f090036;
	public static final int icon_camera = 0x7f090087;
	public static final int icon_map_marker = 0x7f09014a;
	public static final int icons = 0x7f0900bd;
	public static final int ifRoom = 0x7f090024;
	public static final int image = 0x7f090033;
	public static final int imageView = 0x7f09012e;
	public static final int indicator = 0x7f0900b9;
	public static final int iv_car_count_driving = 0x7f0900c2;
	public static final int iv_car_count_offline = 0x7f0900c6;
	public static final int iv_car_count_stopped = 0x7f0900c4;
	public static final int iv_car_monitor_branch_expand = 0x7f09013c;
	public static final int iv_car_monitor_car_state = 0x7f090138;
	public static final int iv_color = 0x7f09012f;
	public static final int iv_colse = 0x7f090105;
	public static final int iv_pic = 0x7f090144;
	public static final int iv_savedState = 0x7f090103;
	public static final int iv_to = 0x7f090116;
	public static final int key = 0x7f090147;
	public static final int list = 0x7f090059;
	public static final int listMode = 0x7f090015;
	public static final int list_item = 0x7f090035;
	public static final int ll_chart_container = 0x7f09005d;
	public static final int ll_choose = 0x7f090094;
	public static final int ll_choose_server = 0x7f0900b0;
	public static final int ll_set_alarm_type_bg = 0x7f09014c;
	public static final int loading = 0x7f09009a;
	public static final int lv_alarm_group = 0x7f090057;
	public static final int lv_alarm_subgroup = 0x7f09005c;
	public static final int lv_badType = 0x7f090080;
	public static final int lv_choose_server = 0x7f0900a2;
	public static final int lv_fav_car = 0x7f090096;
	public static final int lv_list = 0x7f090068;
	public static final int lv_main = 0x7f090102;
	public static final int lv_report_statistics = 0x7f090071;
	public static final int lv_result = 0x7f090093;
	public static final int lv_set_alarm_type = 0x7f0900f1;
	public static final int middle = 0x7f090021;
	public static final int minutes = 0x7f09015a;
	public static final int minutes_space = 0x7f090159;
	public static final int month_text_view = 0x7f09000d;
	public static final int more_container = 0x7f09005b;
	public static final int morelist = 0x7f090124;
	public static final int msg_content = 0x7f090123;
	public static final int msg_list = 0x7f0900c0;
	public static final int msg_send = 0x7f090122;
	public static final int never = 0x7f090025;
	public static final int newpwd1 = 0x7f0900a0;
	public static final int newpwd2 = 0x7f0900a1;
	public static final int node_header = 0x7f09000e;
	public static final int node_items = 0x7f09000f;
	public static final int none = 0x7f09001a;
	public static final int normal = 0x7f090016;
	public static final int oldpwd = 0x7f09009f;
	public static final int pager = 0x7f0900b8;
	public static final int pass = 0x7f0900b3;
	public static final int playBtn = 0x7f0900ae;
	public static final int progress = 0x7f090142;
	public static final int progress_circular = 0x7f090010;
	public static final int progress_frame = 0x7f090153;
	public static final int progress_horizontal = 0x7f090011;
	public static final int progress_layout = 0x7f090089;
	public static final int progress_percent = 0x7f09008a;
	public static final int promoter_frame = 0x7f090152;
	public static final int radio = 0x7f09003b;
	public static final int radioButton = 0x7f090135;
	public static final int radio_all = 0x7f090099;
	public static final int radio_fav = 0x7f090098;
	public static final int radio_month = 0x7f09006d;
	public static final int radio_today = 0x7f09006b;
	public static final int radio_week = 0x7f09006c;
	public static final int radiogroup = 0x7f090173;
	public static final int rb_carnumber = 0x7f0900f3;
	public static final int rb_left = 0x7f090174;
	public static final int rb_right = 0x7f090175;
	public static final int rb_selfnumber = 0x7f0900f4;
	public static final int red_point = 0x7f0900be;
	public static final int rg_car_type = 0x7f090097;
	public static final int rg_date = 0x7f09006a;
	public static final int rl_contain = 0x7f090132;
	public static final int search_alarm_list = 0x7f090058;
	public static final int search_badge = 0x7f090045;
	public static final int search_bar = 0x7f090044;
	public static final int search_button = 0x7f090046;
	public static final int search_car_list = 0x7f09009b;
	public static final int search_close_btn = 0x7f09004b;
	public static final int search_edit_frame = 0x7f090047;
	public static final int search_go_btn = 0x7f09004d;
	public static final int search_mag_icon = 0x7f090048;
	public static final int search_msg_list = 0x7f0900c1;
	public static final int search_plate = 0x7f090049;
	public static final int search_src_text = 0x7f09004a;
	public static final int search_view = 0x7f09004f;
	public static final int search_voice_btn = 0x7f09004e;
	public static final int seek_history = 0x7f0900ad;
	public static final int select_all = 0x7f09008f;
	public static final int select_car_imageview = 0x7f090120;
	public static final int selected_cars = 0x7f09011f;
	public static final int selected_x_cars = 0x7f090090;
	public static final int separator = 0x7f090157;
	public static final int shortcut = 0x7f09003a;
	public static final int showCustom = 0x7f09001b;
	public static final int showHome = 0x7f09001c;
	public static final int showTitle = 0x7f09001d;
	public static final int speedX = 0x7f0900af;
	public static final int spinner = 0x7f090119;
	public static final int split_action_bar = 0x7f090012;
	public static final int start_page = 0x7f0900b6;
	public static final int status_msg = 0x7f090154;
	public static final int steal_oil_List = 0x7f090101;
	public static final int submit_area = 0x7f09004c;
	public static final int summ = 0x7f09008e;
	public static final int tabMode = 0x7f090017;
	public static final int takePic = 0x7f090084;
	public static final int tb_total_data = 0x7f0900d1;
	public static final int text = 0x7f090149;
	public static final int textView = 0x7f090137;
	/**
	 * textView1 through textView7 are not a contiguous run. textView1 to textView3 are 0x7f09012b
	 * to 0x7f09012d, but textView4 jumps to 0x7f090130, and textView6 and textView7 sit at
	 * 0x7f09014f and 0x7f090150. Indexing from textView1 by offset would pick the wrong views from
	 * textView4 on.
	 */
	public static final int textView1 = 0x7f09012b;
	public static final int textView2 = 0x7f09012c;
	public static final int textView3 = 0x7f09012d;
	public static final int textView4 = 0x7f090130;
	public static final int textView5 = 0x7f090131;
	public static final int textView6 = 0x7f09014f;
	public static final int textView7 = 0x7f090150;
	public static final int textView_date1 = 0x7f09011a;
	public static final int textView_date2 = 0x7f09011c;
	public static final int textView_daybeforeyest = 0x7f090053;
	public static final int textView_time = 0x7f090069;
	public static final int textView_time1 = 0x7f09011b;
	public static final int textView_time2 = 0x7f09011d;
	public static final int textView_today = 0x7f090055;
	public static final int textView_ystday = 0x7f090054;
	/**
	 * textview_date differs from the textView_ names by case of the v. As with checkBox and
	 * checkbox, it is a distinct constant with its own value.
	 */
	public static final int textview_date = 0x7f090056;
	public static final int thumbnail = 0x7f090083;
	public static final int time = 0x7f090126;
	public static final int time_button = 0x7f090052;
	public static final int time_picker = 0x7f09015e;
	public static final int time_picker_dialog = 0x7f09015d;
	public static final int title = 0x7f090037;
	public static final int to = 0x7f090115;
	public static final int today_news = 0x7f0900bf;
	public static final int top = 0x7f09002d;
	public static final int tr_bad_report_event = 0x7f0900ef;
	public static final int tr_bad_report_statistics = 0x7f0900f0;
	public static final int tr_long_header = 0x7f090061;
	public static final int tr_oil_chart = 0x7f09008d;
	public static final int tr_oil_report = 0x7f09008c;
	public static final int tr_set_today_news = 0x7f0900f2;
	public static final int tr_short_header = 0x7f09005f;
	public static final int tree_items = 0x7f090013;
	public static final int triangle = 0x7f09002a;
	public static final int tv = 0x7f090143;
	/**
	 * tvContent1 to tvContent3 are consecutive here (0x7f090170 to 0x7f090172). The same caution
	 * as for the event ids applies: the gap-free run is a property of this table only.
	 */
	public static final int tvContent1 = 0x7f090170;
	public static final int tvContent2 = 0x7f090171;
	public static final int tvContent3 = 0x7f090172;
	public static final int tv_addOilLevel = 0x7f0900eb;
	public static final int tv_addOilLevel_title = 0x7f0900ea;
	public static final int tv_all_car_count = 0x7f0900f8;
	public static final int tv_bad_type = 0x7f090133;
	public static final int tv_carRunTime = 0x7f0900e9;
	public static final int tv_carRunTime_title = 0x7f0900e8;
	public static final int tv_car_address = 0x7f09010c;
	public static final int tv_car_alarm = 0x7f09010b;
	public static final int tv_car_count_driving = 0x7f0900c3;
	public static final int tv_car_count_offline = 0x7f0900c7;
	public static final int tv_car_count_stopped = 0x7f0900c5;
	public static final int tv_car_datetime = 0x7f090108;
	public static final int tv_car_monitor_branch_car_total = 0x7f09013e;
	public static final int tv_car_monitor_branch_company_name = 0x7f09013d;
	public static final int tv_car_monitor_car_no = 0x7f090139;
	public static final int tv_car_monitor_car_state = 0x7f09013a;
	public static final int tv_car_name = 0x7f090072;
	public static final int tv_car_no = 0x7f0900d3;
	public static final int tv_car_no_title = 0x7f0900d2;
	public static final int tv_car_no_with_state = 0x7f090104;
	public static final int tv_car_sim = 0x7f090107;
	public static final int tv_car_speed = 0x7f090109;
	public static final int tv_car_terminal = 0x7f090106;
	public static final int tv_car_tm = 0x7f09010a;
	public static final int tv_choose_server = 0x7f0900b1;
	public static final int tv_count = 0x7f090145;
	public static final int tv_driving_car_count = 0x7f0900f7;
	public static final int tv_driving_mileage = 0x7f090078;
	public static final int tv_driving_mileage_title = 0x7f090077;
	public static final int tv_driving_runtime = 0x7f090079;
	public static final int tv_ecuOilCost = 0x7f0900e2;
	public static final int tv_ecuOilCost_title = 0x7f0900de;
	public static final int tv_eva_oil_cost = 0x7f0900d9;
	public static final int tv_event = 0x7f090118;
	public static final int tv_exit_fullscreen = 0x7f0900cc;
	public static final int tv_fuelOilBeam100km = 0x7f0900e5;
	public static final int tv_fuelOilBeam100km_title = 0x7f0900e1;
	public static final int tv_fullscreen = 0x7f0900cb;
	public static final int tv_go_gasoline_consumption = 0x7f090110;
	public static final int tv_go_locus = 0x7f09010f;
	public static final int tv_go_message = 0x7f09010d;
	public static final int tv_go_photo = 0x7f09010e;
	public static final int tv_go_report = 0x7f090111;
	public static final int tv_gotoOilChart = 0x7f0900ee;
	public static final int tv_gps_speed = 0x7f0900aa;
	public static final int tv_header1 = 0x7f09006e;
	public static final int tv_header2 = 0x7f09006f;
	public static final int tv_header3 = 0x7f090070;
	public static final int tv_left = 0x7f090112;
	public static final int tv_location_addr = 0x7f0900ac;
	public static final int tv_long_header3 = 0x7f090062;
	public static final int tv_long_header4 = 0x7f090063;
	public static final int tv_long_header5 = 0x7f090064;
	public static final int tv_map_marker = 0x7f09014b;
	public static final int tv_middle = 0x7f090113;
	public static final int tv_mileage = 0x7f0900e7;
	public static final int tv_mileagePer100 = 0x7f0900e3;
	public static final int tv_mileage_title = 0x7f0900e6;
	public static final int tv_no_data = 0x7f090065;
	public static final int tv_oilBeam = 0x7f0900e4;
	public static final int tv_oilBeam_title = 0x7f0900e0;
	public static final int tv_relative_mileage = 0x7f0900ab;
	public static final int tv_report_time = 0x7f0900a9;
	public static final int tv_right = 0x7f090114;
	public static final int tv_server_name = 0x7f090140;
	public static final int tv_set_alarm_type_name = 0x7f09014d;
	public static final int tv_short_header3 = 0x7f090060;
	public static final int tv_statistics_hkm_index = 0x7f090074;
	public static final int tv_statistics_hkm_index_title = 0x7f090073;
	public static final int tv_statistics_hkm_rank = 0x7f090076;
	public static final int tv_statistics_hkm_rank_title = 0x7f090075;
	public static final int tv_stealOilLevel = 0x7f0900ed;
	public static final int tv_stealOilLevel_title = 0x7f0900ec;
	public static final int tv_stopped_car_count = 0x7f0900f6;
	public static final int tv_title_eva_oil_cost = 0x7f0900d8;
	public static final int tv_title_mileagePer100 = 0x7f0900df;
	public static final int tv_title_total_add_oil = 0x7f0900da;
	public static final int tv_title_total_mileage = 0x7f0900d6;
	public static final int tv_title_total_oil_cost = 0x7f0900d4;
	public static final int tv_title_total_steal_oil = 0x7f0900dc;
	public static final int tv_total_add_oil = 0x7f0900db;
	public static final int tv_total_mileage = 0x7f0900d7;
	public static final int tv_total_oil_cost = 0x7f0900d5;
	public static final int tv_total_steal_oil = 0x7f0900dd;
	public static final int tv_type = 0x7f090146;
	public static final int tv_zoom_in = 0x7f0900c8;
	public static final int tv_zoom_out = 0x7f0900c9;
	public static final int ui_container = 0x7f09005a;
	/**
	 * Each constant name mirrors the id name used in the resource files. Renaming a constant
	 * without renaming the matching resource id, or the reverse, breaks the link between code and
	 * layout. This applies to the umeng_ group as much as to the rest.
	 */
	public static final int umeng_common_icon_view = 0x7f090160;
	public static final int umeng_common_notification = 0x7f090164;
	public static final int umeng_common_notification_controller = 0x7f090161;
	public static final int umeng_common_progress_bar = 0x7f090167;
	public static final int umeng_common_progress_text = 0x7f090166;
	public static final int umeng_common_rich_notification_cancel = 0x7f090163;
	public static final int umeng_common_rich_notification_continue = 0x7f090162;
	public static final int umeng_common_title = 0x7f090165;
	public static final int umeng_update_content = 0x7f09016b;
	public static final int umeng_update_frame = 0x7f090168;
	public static final int umeng_update_id_cancel = 0x7f09016e;
	public static final int umeng_update_id_check = 0x7f09016c;
	public static final int umeng_update_id_close = 0x7f09016a;
	public static final int umeng_update_id_ignore = 0x7f09016f;
	public static final int umeng_update_id_ok = 0x7f09016d;
	public static final int umeng_update_wifi_indicator = 0x7f090169;
	public static final int underline = 0x7f09002b;
	public static final int up = 0x7f090014;
	public static final int useLogo = 0x7f09001e;
	public static final int user = 0x7f0900b2;
	public static final int userId = 0x7f090051;
	public static final int v_back = 0x7f090092;
	public static final int value = 0x7f090148;
	public static final int version_name = 0x7f0900f5;
	public static final int webview = 0x7f0900a7;
	public static final int withText = 0x7f090026;
	public static final int wrap_content = 0x7f090029;
	public static final int x_of_x = 0x7f09012a;
}
