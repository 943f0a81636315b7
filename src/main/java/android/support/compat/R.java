package android.support.compat;

public final class R {

    public final static class styleable {
        public static final int[] FontFamily;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;

        static {
            FontFamily = new int[]{2130837666, 2130837667, 2130837668, 2130837669, 2130837670, 2130837671};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130837664, 2130837672, 2130837673};
        }
    }

    public final static class string {
        public static final int status_bar_notification_info_overflow = 2131492909;
    }

    public final static class layout {
        public static final int notification_action = 2131296300;
        public static final int notification_action_tombstone = 2131296301;
        public static final int notification_template_custom_big = 2131296308;
        public static final int notification_template_icon_group = 2131296309;
        public static final int notification_template_part_chronometer = 2131296313;
        public static final int notification_template_part_time = 2131296314;
    }

    public final static class integer {
        public static final int status_bar_notification_info_maxnum = 2131230725;
    }

    public final static class id {
        public static final int action_container = 2131165199;
        public static final int action_divider = 2131165201;
        public static final int action_image = 2131165202;
        public static final int action_text = 2131165208;
        public static final int actions = 2131165209;
        public static final int async = 2131165220;
        public static final int blocking = 2131165222;
        public static final int chronometer = 2131165238;
        public static final int forever = 2131165269;
        public static final int icon = 2131165283;
        public static final int icon_group = 2131165284;
        public static final int info = 2131165294;
        public static final int italic = 2131165295;
        public static final int line1 = 2131165307;
        public static final int line3 = 2131165308;
        public static final int normal = 2131165334;
        public static final int notification_background = 2131165335;
        public static final int notification_main_column = 2131165336;
        public static final int notification_main_column_container = 2131165337;
        public static final int right_icon = 2131165346;
        public static final int right_side = 2131165347;
        public static final int tag_transition_group = 2131165382;
        public static final int text = 2131165383;
        public static final int text2 = 2131165384;
        public static final int time = 2131165397;
        public static final int title = 2131165398;
    }

    public final static class drawable {
        public static final int notification_action_background = 2131099777;
        public static final int notification_bg = 2131099778;
        public static final int notification_bg_low = 2131099779;
        public static final int notification_bg_low_normal = 2131099780;
        public static final int notification_bg_low_pressed = 2131099781;
        public static final int notification_bg_normal = 2131099782;
        public static final int notification_bg_normal_pressed = 2131099783;
        public static final int notification_icon_background = 2131099784;
        public static final int notification_template_icon_bg = 2131099785;
        public static final int notification_template_icon_low_bg = 2131099786;
        public static final int notification_tile_bg = 2131099787;
        public static final int notify_panel_notification_icon_bg = 2131099788;
    }

    public final static class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034851;
        public static final int compat_button_inset_vertical_material = 2131034852;
        public static final int compat_button_padding_horizontal_material = 2131034853;
        public static final int compat_button_padding_vertical_material = 2131034854;
        public static final int compat_control_corner_material = 2131034855;
        public static final int notification_action_icon_size = 2131034876;
        public static final int notification_action_text_size = 2131034877;
        public static final int notification_big_circle_margin = 2131034878;
        public static final int notification_content_margin_start = 2131034879;
        public static final int notification_large_icon_height = 2131034880;
        public static final int notification_large_icon_width = 2131034881;
        public static final int notification_main_column_padding_top = 2131034882;
        public static final int notification_media_narrow_margin = 2131034883;
        public static final int notification_right_icon_size = 2131034884;
        public static final int notification_right_side_padding_top = 2131034885;
        public static final int notification_small_icon_background_padding = 2131034886;
        public static final int notification_small_icon_size_as_large = 2131034887;
        public static final int notification_subtext_size = 2131034888;
        public static final int notification_top_pad = 2131034889;
        public static final int notification_top_pad_large_text = 2131034890;
    }

    public final static class color {
        public static final int notification_action_color_filter = 2130968677;
        public static final int notification_icon_bg_color = 2130968678;
        public static final int ripple_material_light = 2130968695;
        public static final int secondary_text_default_material_light = 2130968697;
    }
}
