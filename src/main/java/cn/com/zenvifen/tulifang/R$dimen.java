/*
 * Maps each dimension resource name to a fixed int id, for code that passes the id to Android
 * resource lookups such as getDimensionPixelSize instead of holding sizes itself. The class holds
 * only public static final int constants, with no state or methods, so there is no call order to
 * keep. Each initializer is a compile-time constant, so javac copies the number into every class
 * that reads it, and a changed value reaches only callers that are recompiled. The ids must equal
 * those in the packaged resource table, or a lookup returns the wrong dimension or throws
 * Resources.NotFoundException.
 */
package cn.com.zenvifen.tulifang;

/**
 * Wrapper class for the dimension resource ids.
 */
public final class R$dimen {

    /**
     * All ids share the upper bits 0x7f08 and differ only in the low 16 bits. Across the class the
     * low parts cover 0x0000 to 0x006c, with each of those 109 values used exactly once, so no two
     * names resolve to the same resource. The abc_ names from here through
     * abc_text_size_title_material_toolbar take the first 42 values, 0x00 to 0x29, in name order.
     */
    public static final int abc_action_bar_default_height_material = 0x7f080000;
    public static final int abc_action_bar_default_padding_material = 0x7f080001;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080002;
    public static final int abc_action_bar_progress_bar_size = 0x7f080003;
    public static final int abc_action_bar_stacked_max_height = 0x7f080004;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f080005;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080006;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080007;
    public static final int abc_action_button_min_height_material = 0x7f080008;
    public static final int abc_action_button_min_width_material = 0x7f080009;
    public static final int abc_action_button_min_width_overflow_material = 0x7f08000a;
    public static final int abc_button_inset_horizontal_material = 0x7f08000b;
    public static final int abc_button_inset_vertical_material = 0x7f08000c;
    public static final int abc_button_padding_horizontal_material = 0x7f08000d;
    public static final int abc_button_padding_vertical_material = 0x7f08000e;
    public static final int abc_config_prefDialogWidth = 0x7f08000f;
    public static final int abc_control_corner_material = 0x7f080010;
    public static final int abc_control_inset_material = 0x7f080011;
    public static final int abc_control_padding_material = 0x7f080012;
    public static final int abc_dropdownitem_icon_width = 0x7f080013;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080014;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080015;
    public static final int abc_panel_menu_list_width = 0x7f080016;
    public static final int abc_search_view_preferred_width = 0x7f080017;
    public static final int abc_search_view_text_min_width = 0x7f080018;
    public static final int abc_text_size_body_1_material = 0x7f080019;
    public static final int abc_text_size_body_2_material = 0x7f08001a;
    public static final int abc_text_size_button_material = 0x7f08001b;
    public static final int abc_text_size_caption_material = 0x7f08001c;
    public static final int abc_text_size_display_1_material = 0x7f08001d;
    public static final int abc_text_size_display_2_material = 0x7f08001e;
    public static final int abc_text_size_display_3_material = 0x7f08001f;
    public static final int abc_text_size_display_4_material = 0x7f080020;
    public static final int abc_text_size_headline_material = 0x7f080021;
    public static final int abc_text_size_large_material = 0x7f080022;
    public static final int abc_text_size_medium_material = 0x7f080023;
    public static final int abc_text_size_menu_material = 0x7f080024;
    public static final int abc_text_size_small_material = 0x7f080025;
    public static final int abc_text_size_subhead_material = 0x7f080026;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080027;
    public static final int abc_text_size_title_material = 0x7f080028;
    public static final int abc_text_size_title_material_toolbar = 0x7f080029;
    /**
     * Names below stay in alphabetical order, but the ids are not strictly increasing, because a
     * few entries carry values from the top of the range; never infer one constant's id from its
     * neighbour's.
     */
    public static final int action_bar_height = 0x7f08002a;
    public static final int activity_horizontal_margin = 0x7f08002b;
    public static final int activity_vertical_margin = 0x7f08002c;
    public static final int ampm_label_size = 0x7f08002d;
    public static final int ampm_left_padding = 0x7f08002e;
    public static final int bottom_bar_height = 0x7f08002f;
    public static final int date_picker_component_width = 0x7f080030;
    public static final int date_picker_header_height = 0x7f080031;
    public static final int date_picker_header_text_size = 0x7f080032;
    public static final int date_picker_view_animator_height = 0x7f080033;
    public static final int day_number_select_circle_radius = 0x7f080034;
    public static final int day_number_size = 0x7f080035;
    public static final int default_circle_indicator_radius = 0x7f080036;
    public static final int default_circle_indicator_stroke_width = 0x7f080037;
    public static final int default_line_indicator_gap_width = 0x7f080038;
    public static final int default_line_indicator_line_width = 0x7f080039;
    public static final int default_line_indicator_stroke_width = 0x7f08003a;
    public static final int default_title_indicator_clip_padding = 0x7f08003b;
    public static final int default_title_indicator_footer_indicator_height = 0x7f08003c;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f08003d;
    public static final int default_title_indicator_footer_line_height = 0x7f08003e;
    public static final int default_title_indicator_footer_padding = 0x7f08003f;
    public static final int default_title_indicator_text_size = 0x7f080040;
    public static final int default_title_indicator_title_padding = 0x7f080041;
    public static final int default_title_indicator_top_padding = 0x7f080042;
    public static final int dialog_fixed_height_major = 0x7f080043;
    public static final int dialog_fixed_height_minor = 0x7f080044;
    public static final int dialog_fixed_width_major = 0x7f080045;
    public static final int dialog_fixed_width_minor = 0x7f080046;
    public static final int disabled_alpha_material_dark = 0x7f080047;
    public static final int disabled_alpha_material_light = 0x7f080048;
    public static final int done_label_size = 0x7f080049;
    public static final int extra_time_label_margin = 0x7f08004a;
    /**
     * footer_height takes 0x69 while the running sequence skips it, so extra_time_label_margin at
     * 0x4a is followed by header_height at 0x4b.
     */
    public static final int footer_height = 0x7f080069;
    public static final int header_height = 0x7f08004b;
    public static final int item_margin = 0x7f08004c;
    /**
     * left_side_width holds 0x68, another id outside the running sequence, which resumes at 0x4d
     * on the next line.
     */
    public static final int left_side_width = 0x7f080068;
    public static final int minimum_margin_sides = 0x7f08004d;
    public static final int minimum_margin_top_bottom = 0x7f08004e;
    public static final int month_day_label_text_size = 0x7f08004f;
    public static final int month_label_size = 0x7f080050;
    public static final int month_list_item_header_height = 0x7f080051;
    /**
     * month_list_item_padding and month_list_item_size take 0x6a and 0x6b, although their
     * neighbours hold 0x51 and 0x52.
     */
    public static final int month_list_item_padding = 0x7f08006a;
    public static final int month_list_item_size = 0x7f08006b;
    public static final int month_select_circle_radius = 0x7f080052;
    public static final int picker_dimen = 0x7f080053;
    public static final int selected_calendar_layout_height = 0x7f080054;
    public static final int selected_date_day_size = 0x7f080055;
    public static final int selected_date_month_size = 0x7f080056;
    public static final int selected_date_year_size = 0x7f080057;
    public static final int separator_padding = 0x7f080058;
    public static final int table_row_header_height = 0x7f080059;
    public static final int table_row_height = 0x7f08005a;
    /**
     * The text_size_ ids run 0x5b through 0x63 in name order (l, m, s, xl, xs, xxl, xxs, xxxl,
     * xxxxl), not in size order, so their numbers say nothing about which size is larger.
     */
    public static final int text_size_l = 0x7f08005b;
    public static final int text_size_m = 0x7f08005c;
    public static final int text_size_s = 0x7f08005d;
    public static final int text_size_xl = 0x7f08005e;
    public static final int text_size_xs = 0x7f08005f;
    public static final int text_size_xxl = 0x7f080060;
    public static final int text_size_xxs = 0x7f080061;
    public static final int text_size_xxxl = 0x7f080062;
    public static final int text_size_xxxxl = 0x7f080063;
    /**
     * time_label_right_padding holds 0x6c, the highest id in the class, while the sequence around
     * it goes straight from 0x63 to 0x64.
     */
    public static final int time_label_right_padding = 0x7f08006c;
    public static final int time_label_size = 0x7f080064;
    public static final int year_label_height = 0x7f080065;
    public static final int year_label_text_size = 0x7f080066;

    /**
     * dialog_height sits apart after the alphabetical list with 0x67, between year_label_text_size
     * at 0x66 and left_side_width at 0x68. Any constant added here must take the id the resource
     * table gives it, not simply the next unused number, or lookups through it will fail or return
     * another dimension.
     */
    public static final int dialog_height = 0x7f080067;
}
