package cn.com.zenvifen.tulifang;

/**
 * Menu IDs use type byte 0x0D: 2131558400 is 0x7F0D0000, entry 0, running up to entry 7.
 */
public final class R$menu {
    public static final int menu_back2home = 2131558400;
    public static final int menu_feedback = 2131558401;
    public static final int menu_message_list = 2131558402;
    public static final int menu_refresh = 2131558403;
    public static final int menu_search_back2home = 2131558404;
    public static final int menu_search_refresh = 2131558405;
    public static final int menu_select_all = 2131558406;
    public static final int menu_set_alarm_type = 2131558407;

    public R$menu() {
    }
}
