package cn.com.zenvifen.tulifang;

/**
 * Each constant is the resource ID of one layout file, in the platform's 0xPPTTEEEE form: a
 * package byte, a type byte, then a 16-bit entry index. Every value here shares the 0x7F03 prefix,
 * so only the low half differs between layouts. The numbers must match the resource table packaged
 * with the app. A hand-edited value points Resources at some other entry or at none, and inflating
 * that layout then fails with a missing-resource error at run time. These are static final ints
 * with constant initializers, so Java copies each value into every class that reads it. A caller
 * built against older numbers keeps the old IDs until it is rebuilt too.
 */
public final class R$layout {
    /**
     * 2130903040 is 0x7F030000: package 0x7F, type 0x03, entry 0. Entries climb by exactly one per
     * name, in ASCII order of the names. So "action_bar_main" sorts ahead of "actionbar_search",
     * because '_' is below 'b'. Adding, removing or renaming a layout therefore renumbers every
     * entry after it.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_expanded_menu_layout = 2130903049;
    public static final int abc_list_menu_item_checkbox = 2130903050;
    public static final int abc_list_menu_item_icon = 2130903051;
    public static final int abc_list_menu_item_layout = 2130903052;
    public static final int abc_list_menu_item_radio = 2130903053;
    public static final int abc_popup_menu_item_layout = 2130903054;
    public static final int abc_screen_content_include = 2130903055;
    public static final int abc_screen_simple = 2130903056;
    public static final int abc_screen_simple_overlay_action_mode = 2130903057;
    public static final int abc_screen_toolbar = 2130903058;
    public static final int abc_search_dropdown_item_icons_2line = 2130903059;
    public static final int abc_search_view = 2130903060;
    public static final int abc_simple_dropdown_hint = 2130903061;
    public static final int action_bar_main = 2130903062;
    public static final int actionbar_search = 2130903063;
    public static final int activity_account_security = 2130903064;
    public static final int activity_alarm = 2130903065;
    public static final int activity_alarm_detail = 2130903066;
    public static final int activity_alarm_sub_list = 2130903067;
    public static final int activity_bad_report = 2130903068;
    public static final int activity_bad_report2 = 2130903069;
    public static final int activity_bad_report_detail = 2130903070;
    public static final int activity_bad_report_dtl = 2130903071;
    public static final int activity_bad_report_more = 2130903072;
    public static final int activity_bad_report_statistics = 2130903073;
    public static final int activity_bad_report_statistics_detail = 2130903074;
    public static final int activity_bad_type_selection = 2130903075;
    public static final int activity_camera = 2130903076;
    public static final int activity_car_command = 2130903077;
    public static final int activity_car_multi_selection = 2130903078;
    public static final int activity_car_search_result = 2130903079;
    public static final int activity_car_selection = 2130903080;
    public static final int activity_car_single_selection = 2130903081;
    public static final int activity_car_today_ystday_time_selection = 2130903082;
    public static final int activity_change_pwd = 2130903083;
    public static final int activity_choose_server = 2130903084;
    public static final int activity_feedback_message = 2130903085;
    public static final int activity_gasoline_consumption = 2130903086;
    public static final int activity_gasoline_consumption_location = 2130903087;
    public static final int activity_introduction = 2130903088;
    public static final int activity_location = 2130903089;
    public static final int activity_location_history = 2130903090;
    public static final int activity_login = 2130903091;
    public static final int activity_main = 2130903092;
    public static final int activity_message_detail = 2130903093;
    public static final int activity_message_list = 2130903094;
    public static final int activity_message_new = 2130903095;
    public static final int activity_monitor = 2130903096;
    public static final int activity_oil_cost = 2130903097;
    public static final int activity_oil_cost_chart = 2130903098;
    public static final int activity_oil_cost_column_chart = 2130903099;
    public static final int activity_report_sub = 2130903100;
    public static final int activity_set_alarm_type = 2130903101;
    public static final int activity_setting = 2130903102;
    public static final int activity_today_news = 2130903103;
    public static final int activity_today_news_setting = 2130903104;
    public static final int date_picker_dialog = 2130903105;
    public static final int date_picker_done_button = 2130903106;
    public static final int date_picker_header_view = 2130903107;
    public static final int date_picker_selected_date = 2130903108;
    public static final int date_picker_view_animator = 2130903109;
    public static final int dialog_monitor_car_info = 2130903110;
    public static final int fragment_bottom = 2130903111;
    public static final int fragment_car_selection = 2130903112;
    public static final int fragment_datetime_picker = 2130903113;
    public static final int fragment_message = 2130903114;
    public static final int fragment_morelistitem_list = 2130903115;
    public static final int fragment_over_speed = 2130903116;
    public static final int item_alarm_message = 2130903117;
    public static final int item_alarm_message_group = 2130903118;
    public static final int item_bad_report = 2130903119;
    public static final int item_bad_report_3tv = 2130903120;
    public static final int item_bad_report_3tv_arrow = 2130903121;
    public static final int item_bad_report_4_style3 = 2130903122;
    public static final int item_bad_report_5tv = 2130903123;
    public static final int item_bad_type_selection = 2130903124;
    public static final int item_call_phone = 2130903125;
    public static final int item_camera = 2130903126;
    public static final int item_car = 2130903127;
    public static final int item_car_image = 2130903128;
    public static final int item_car_monitor = 2130903129;
    public static final int item_car_monitor_branch = 2130903130;
    public static final int item_choose_server = 2130903131;
    public static final int item_footer = 2130903132;
    public static final int item_for_setting = 2130903133;
    public static final int item_for_today_news = 2130903134;
    public static final int item_full_image = 2130903135;
    public static final int item_kv_text = 2130903136;
    public static final int item_kv_text_2 = 2130903137;
    public static final int item_last_message = 2130903138;
    public static final int item_message = 2130903139;
    public static final int item_monitor_map_marker = 2130903140;
    public static final int item_more = 2130903141;
    public static final int item_news_report_text = 2130903142;
    public static final int item_oil_map_marker = 2130903143;
    public static final int item_set_alarm_type = 2130903144;
    public static final int item_short_item = 2130903145;
    public static final int item_table_row4 = 2130903146;
    public static final int item_table_row4_header = 2130903147;
    public static final int item_table_row5 = 2130903148;
    public static final int item_table_row5_header = 2130903149;
    public static final int item_table_row7 = 2130903150;
    public static final int item_table_row7_header = 2130903151;
    public static final int support_simple_spinner_dropdown_item = 2130903152;
    public static final int tb_munion_aditem = 2130903153;
    public static final int tb_munion_adview = 2130903154;
    public static final int time_header_label = 2130903155;
    public static final int time_picker_dialog = 2130903156;
    public static final int umeng_common_download_notification = 2130903157;
    public static final int umeng_update_dialog = 2130903158;
    public static final int view_oil_cost_marker = 2130903159;
    public static final int view_radiogroup = 2130903160;
    public static final int window_history_location = 2130903161;
    /**
     * 2130903162 is 0x7F03007A, entry 122, so this class holds 123 layouts numbered 0 through 122
     * with no gaps.
     */
    public static final int year_label_text_view = 2130903162;

    /**
     * Every member is static, so reading an ID never needs an instance. This constructor only
     * creates an object with no state.
     */
    public R$layout() {
    }
}
