package cn.com.zenvifen.tulifang;

/**
 * Wrapper class for the drawable resource ids.
 */
public final class R$drawable {
	/**
	 * Same 0xPPTTEEEE layout as the other id tables, with type byte 0x02 for drawables. This first
	 * field is entry 0. The rest follow in alphabetical name order with no gaps, so each entry
	 * equals the field's position in the list.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
	/**
	 * These are compile-time constants and are inlined into every class that reads them. A value
	 * edited here reaches callers only once they are compiled again. A mismatch with the compiled
	 * resource table gives a different image or a Resources.NotFoundException, not a build error.
	 */
	public static final int abc_btn_check_material = 0x7f020001;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020002;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020003;
	public static final int abc_btn_default_mtrl_shape = 0x7f020004;
	public static final int abc_btn_radio_material = 0x7f020005;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020006;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020007;
	public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020008;
	public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f020009;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000a;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000b;
	public static final int abc_cab_background_internal_bg = 0x7f02000c;
	public static final int abc_cab_background_top_material = 0x7f02000d;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000e;
	public static final int abc_edit_text_material = 0x7f02000f;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020010;
	public static final int abc_ic_clear_mtrl_alpha = 0x7f020011;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020012;
	public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020013;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020014;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020015;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020016;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020017;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020018;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020019;
	public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001a;
	public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001b;
	public static final int abc_item_background_holo_dark = 0x7f02001c;
	public static final int abc_item_background_holo_light = 0x7f02001d;
	public static final int abc_list_divider_mtrl_alpha = 0x7f02001e;
	public static final int abc_list_focused_holo = 0x7f02001f;
	public static final int abc_list_longpressed_holo = 0x7f020020;
	public static final int abc_list_pressed_holo_dark = 0x7f020021;
	public static final int abc_list_pressed_holo_light = 0x7f020022;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f020023;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f020024;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f020025;
	public static final int abc_list_selector_disabled_holo_light = 0x7f020026;
	public static final int abc_list_selector_holo_dark = 0x7f020027;
	public static final int abc_list_selector_holo_light = 0x7f020028;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020029;
	public static final int abc_popup_background_mtrl_mult = 0x7f02002a;
	public static final int abc_ratingbar_full_material = 0x7f02002b;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f02002c;
	public static final int abc_spinner_textfield_background_material = 0x7f02002d;
	public static final int abc_switch_thumb_material = 0x7f02002e;
	public static final int abc_switch_track_mtrl_alpha = 0x7f02002f;
	public static final int abc_tab_indicator_material = 0x7f020030;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f020031;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f020032;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f020033;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020034;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020035;
	public static final int abc_textfield_search_material = 0x7f020036;
	/**
	 * Numbering runs on from the previous field: abc_textfield_search_material is 0x36 (54), so
	 * this one is 0x37 (55). Names with and without prefixes share one sequence, so a drawable
	 * added anywhere in the alphabet would move every later entry up by one.
	 */
	public static final int actionbutton_bg = 0x7f020037;
	public static final int alarm = 0x7f020038;
	public static final int arrow = 0x7f020039;
	public static final int back_arrow = 0x7f02003a;
	public static final int banner = 0x7f02003b;
	public static final int begin_point = 0x7f02003c;
	public static final int begin_point2 = 0x7f02003d;
	public static final int bg_chart_marker = 0x7f02003e;
	public static final int btntodaybg = 0x7f02003f;
	public static final int busgray = 0x7f020040;
	public static final int busgreen = 0x7f020041;
	public static final int busyellow = 0x7f020042;
	public static final int cameralist = 0x7f020043;
	public static final int checkbox_selected = 0x7f020044;
	public static final int checked = 0x7f020045;
	public static final int checked_default = 0x7f020046;
	public static final int choose_server_icon = 0x7f020047;
	public static final int collapse = 0x7f020048;
	public static final int collapse1 = 0x7f020049;
	public static final int compose = 0x7f02004a;
	public static final int dialog_corner_bg = 0x7f02004b;
	public static final int end_point = 0x7f02004c;
	public static final int end_point2 = 0x7f02004d;
	public static final int expanded = 0x7f02004e;
	public static final int expanded1 = 0x7f02004f;
	public static final int focus_frame = 0x7f020050;
	public static final int gasoline_consumption = 0x7f020051;
	public static final int grayborder_bg = 0x7f020052;
	public static final int home = 0x7f020053;
	public static final int ic_action_place = 0x7f020054;
	public static final int ic_action_refresh = 0x7f020055;
	public static final int ic_action_search = 0x7f020056;
	public static final int ic_alarm = 0x7f020057;
	public static final int ic_bad_report_dstatistics = 0x7f020058;
	public static final int ic_bad_report_event = 0x7f020059;
	public static final int ic_camera = 0x7f02005a;
	public static final int ic_command = 0x7f02005b;
	public static final int ic_command_xh = 0x7f02005c;
	public static final int ic_gasoline_consumption = 0x7f02005d;
	public static final int ic_gasoline_consumption_s = 0x7f02005e;
	public static final int ic_launcher = 0x7f02005f;
	public static final int ic_location_marker = 0x7f020060;
	public static final int ic_locus = 0x7f020061;
	public static final int ic_locus_s = 0x7f020062;
	public static final int ic_main_oilchart = 0x7f020063;
	public static final int ic_manage = 0x7f020064;
	public static final int ic_manage_xh = 0x7f020065;
	public static final int ic_menu_report = 0x7f020066;
	public static final int ic_message = 0x7f020067;
	public static final int ic_message_l = 0x7f020068;
	public static final int ic_monitor = 0x7f020069;
	public static final int ic_monitor_s = 0x7f02006a;
	public static final int ic_photo = 0x7f02006b;
	public static final int ic_red_point = 0x7f02006c;
	public static final int ic_red_point_blank = 0x7f02006d;
	public static final int ic_report = 0x7f02006e;
	public static final int ic_setting = 0x7f02006f;
	public static final int ic_tel = 0x7f020070;
	/**
	 * icon (0x71) and ic_launcher (0x5f) are separate entries with separate ids. Passing one where
	 * the other is expected compiles without complaint, because both are plain ints.
	 */
	public static final int icon = 0x7f020071;
	public static final int icon_add_oil_time = 0x7f020072;
	public static final int icon_add_oil_time_h = 0x7f020073;
	public static final int icon_alarm_detail = 0x7f020074;
	public static final int icon_alarm_detail_h = 0x7f020075;
	public static final int icon_all_car = 0x7f020076;
	public static final int icon_all_car_selected = 0x7f020077;
	public static final int icon_camera = 0x7f020078;
	public static final int icon_car_location_state_driving = 0x7f020079;
	public static final int icon_car_location_state_offline = 0x7f02007a;
	public static final int icon_car_location_state_stopped = 0x7f02007b;
	public static final int icon_car_no_saved = 0x7f02007c;
	public static final int icon_car_no_saved_gray = 0x7f02007d;
	public static final int icon_car_saved = 0x7f02007e;
	public static final int icon_car_state_offline = 0x7f02007f;
	public static final int icon_car_state_online = 0x7f020080;
	public static final int icon_car_state_stopped = 0x7f020081;
	public static final int icon_driving_detail = 0x7f020082;
	public static final int icon_driving_detail_h = 0x7f020083;
	public static final int icon_exit_fullscreen = 0x7f020084;
	public static final int icon_favcar = 0x7f020085;
	public static final int icon_favcar_selected = 0x7f020086;
	public static final int icon_fullscreen = 0x7f020087;
	public static final int icon_info = 0x7f020088;
	public static final int icon_info_h = 0x7f020089;
	public static final int icon_listview_expand = 0x7f02008a;
	public static final int icon_listview_unexpand = 0x7f02008b;
	public static final int icon_loction = 0x7f02008c;
	public static final int icon_loction_h = 0x7f02008d;
	public static final int icon_more = 0x7f02008e;
	public static final int icon_more_h = 0x7f02008f;
	public static final int icon_oil_ost_time = 0x7f020090;
	public static final int icon_oil_ost_time_h = 0x7f020091;
	public static final int icon_oilchart = 0x7f020092;
	public static final int icon_oilreport = 0x7f020093;
	public static final int icon_steal_oil_time = 0x7f020094;
	public static final int icon_steal_oil_time_h = 0x7f020095;
	public static final int icon_today = 0x7f020096;
	public static final int icon_truck = 0x7f020097;
	public static final int icon_window_close = 0x7f020098;
	public static final int iconbrakesharply = 0x7f020099;
	public static final int iconcheckmore = 0x7f02009a;
	public static final int iconcoldstart = 0x7f02009b;
	public static final int iconcoolingsystemunusual = 0x7f02009c;
	public static final int iconcurvesharply = 0x7f02009d;
	public static final int iconflameoutunusual = 0x7f02009e;
	public static final int iconimmediatelyflameout = 0x7f02009f;
	public static final int iconlongslow = 0x7f0200a0;
	public static final int iconlongtimebrake = 0x7f0200a1;
	public static final int iconlongtimemeetpart = 0x7f0200a2;
	public static final int iconlowoilmass = 0x7f0200a3;
	public static final int iconrotationed = 0x7f0200a4;
	public static final int iconspeed = 0x7f0200a5;
	public static final int iconspeedserious = 0x7f0200a6;
	public static final int iconspeedupsharply = 0x7f0200a7;
	public static final int iconsteponacceleratorfierce = 0x7f0200a8;
	public static final int iconsteponacceleratorstoped = 0x7f0200a9;
	public static final int iconsticksmeetingpart = 0x7f0200aa;
	public static final int iconstoragebatteryvoltagehigh = 0x7f0200ab;
	public static final int iconstoragebatteryvoltagelow = 0x7f0200ac;
	public static final int iconturnwithoutturnlight = 0x7f0200ad;
	public static final int item_bg_select = 0x7f0200ae;
	public static final int locus = 0x7f0200af;
	public static final int login_arrow_server = 0x7f0200b0;
	public static final int login_bg = 0x7f0200b1;
	public static final int login_btn_server = 0x7f0200b2;
	public static final int login_icon_server = 0x7f0200b3;
	public static final int logo = 0x7f0200b4;
	/**
	 * The missing space before the literal does not affect the value. This is entry 0xb5 (181), in
	 * sequence between logo (0xb4) and message_bubble (0xb6).
	 */
	public static final int message =0x7f0200b5;
	public static final int message_bubble =0x7f0200b6;
	public static final int monitor = 0x7f0200b7;
	public static final int more = 0x7f0200b8;
	public static final int on = 0x7f0200b9;
	public static final int pass = 0x7f0200ba;
	public static final int pause = 0x7f0200bb;
	public static final int phone = 0x7f0200bc;
	public static final int photo = 0x7f0200bd;
	public static final int play = 0x7f0200be;
	public static final int radio_button_color = 0x7f0200bf;
	public static final int radio_group_selector_left = 0x7f0200c0;
	public static final int radio_group_selector_right = 0x7f0200c1;
	public static final int readme = 0x7f0200c2;
	public static final int report = 0x7f0200c3;
	public static final int sample_camera = 0x7f0200c4;
	public static final int selector_all_car = 0x7f0200c5;
	public static final int selector_fav_car = 0x7f0200c6;
	public static final int selector_rbtn_bg_left = 0x7f0200c7;
	public static final int selector_rbtn_bg_right = 0x7f0200c8;
	public static final int selector_rbtn_tv_color = 0x7f0200c9;
	/**
	 * selector_tab_blue and the other selector_ entries are drawable ids like the rest. Whatever
	 * state handling they stand for lives in the resource they name, not in this int.
	 */
	public static final int selector_tab_blue = 0x7f0200ca;
	public static final int setting = 0x7f0200cb;
	public static final int speed1x = 0x7f0200cc;
	public static final int speed2x = 0x7f0200cd;
	public static final int speed3x = 0x7f0200ce;
	public static final int speed_menu = 0x7f0200cf;
	public static final int start1 = 0x7f0200d0;
	public static final int start2 = 0x7f0200d1;
	public static final int start3 = 0x7f0200d2;
	public static final int start4 = 0x7f0200d3;
	public static final int start5 = 0x7f0200d4;
	public static final int start_page = 0x7f0200d5;
	public static final int stop = 0x7f0200d6;
	public static final int tb_munion_icon = 0x7f0200d7;
	public static final int tb_munion_item_selector = 0x7f0200d8;
	public static final int triangle_blue_down = 0x7f0200d9;
	public static final int triangle_blue_up = 0x7f0200da;
	public static final int triangle_white = 0x7f0200db;
	/**
	 * The umeng_ entries sit in the same alphabetical run, here from 0xdc to 0xf3. They follow the
	 * same uniqueness rule as every other field in this type.
	 */
	public static final int umeng_common_gradient_green = 0x7f0200dc;
	public static final int umeng_common_gradient_orange = 0x7f0200dd;
	public static final int umeng_common_gradient_red = 0x7f0200de;
	public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200df;
	public static final int umeng_update_btn_check_off_holo_light = 0x7f0200e0;
	public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200e1;
	public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200e2;
	public static final int umeng_update_btn_check_on_holo_light = 0x7f0200e3;
	public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200e4;
	public static final int umeng_update_button_cancel_bg_focused = 0x7f0200e5;
	public static final int umeng_update_button_cancel_bg_normal = 0x7f0200e6;
	public static final int umeng_update_button_cancel_bg_selector = 0x7f0200e7;
	public static final int umeng_update_button_cancel_bg_tap = 0x7f0200e8;
	public static final int umeng_update_button_check_selector = 0x7f0200e9;
	public static final int umeng_update_button_close_bg_selector = 0x7f0200ea;
	public static final int umeng_update_button_ok_bg_focused = 0x7f0200eb;
	public static final int umeng_update_button_ok_bg_normal = 0x7f0200ec;
	public static final int umeng_update_button_ok_bg_selector = 0x7f0200ed;
	public static final int umeng_update_button_ok_bg_tap = 0x7f0200ee;
	public static final int umeng_update_close_bg_normal = 0x7f0200ef;
	public static final int umeng_update_close_bg_tap = 0x7f0200f0;
	public static final int umeng_update_dialog_bg = 0x7f0200f1;
	public static final int umeng_update_title_bg = 0x7f0200f2;
	public static final int umeng_update_wifi_disable = 0x7f0200f3;
	public static final int unchecked = 0x7f0200f4;
	public static final int user = 0x7f0200f5;
	/**
	 * The double underscore is part of the field name as it stands. Renaming a field here breaks
	 * every reference to it at compile time, while the id itself is unchanged.
	 */
	public static final int vpi__tab_indicator = 0x7f0200f6;
	public static final int vpi__tab_selected_focused_holo = 0x7f0200f7;
	public static final int vpi__tab_selected_holo = 0x7f0200f8;
	public static final int vpi__tab_selected_pressed_holo = 0x7f0200f9;
	public static final int vpi__tab_unselected_focused_holo = 0x7f0200fa;
	public static final int vpi__tab_unselected_holo = 0x7f0200fb;
	public static final int vpi__tab_unselected_pressed_holo = 0x7f0200fc;
	/**
	 * Last entry, 0xfd (253), so the table holds 254 drawables. The entry field is 16 bits wide. A
	 * 257th drawable would be 0x7f020100, carrying into the third byte rather than the type byte.
	 */
	public static final int whiteborder_bg = 0x7f0200fd;
}
