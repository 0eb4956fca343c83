/*
 * Maps integer resource names to int identifiers; calling code passes one to a resource lookup to
 * get the configured integer value, rather than using these numbers directly.
 */
package cn.com.zenvifen.tulifang;

/**
 * Each field is a static final int initialised with a literal, so the compiler copies its value
 * into any class that reads it.
 */
public final class R$integer {
	public static final int abc_config_activityDefaultDur = 0x7f0a0000;
	public static final int abc_config_activityShortDur = 0x7f0a0001;
	public static final int abc_max_action_buttons = 0x7f0a0002;
	public static final int baidu_map_text = 0x7f0a0003;
	public static final int default_circle_indicator_orientation = 0x7f0a0004;
	public static final int default_title_indicator_footer_indicator_style = 0x7f0a0005;
	public static final int default_title_indicator_line_position = 0x7f0a0006;
	public static final int default_underline_indicator_fade_delay = 0x7f0a0007;
	public static final int default_underline_indicator_fade_length = 0x7f0a0008;
}
