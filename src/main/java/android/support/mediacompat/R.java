package android.support.mediacompat;

public final class R {

    public final static class layout {
        public static final int notification_action = 2131296300;
        public static final int notification_action_tombstone = 2131296301;
        public static final int notification_media_action = 2131296302;
        public static final int notification_media_cancel_action = 2131296303;
        public static final int notification_template_big_media = 2131296304;
        public static final int notification_template_big_media_custom = 2131296305;
        public static final int notification_template_big_media_narrow = 2131296306;
        public static final int notification_template_big_media_narrow_custom = 2131296307;
        public static final int notification_template_custom_big = 2131296308;
        public static final int notification_template_icon_group = 2131296309;
        public static final int notification_template_lines_media = 2131296310;
        public static final int notification_template_media = 2131296311;
        public static final int notification_template_media_custom = 2131296312;
        public static final int notification_template_part_chronometer = 2131296313;
        public static final int notification_template_part_time = 2131296314;
    }

    public final static class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230725;
    }

    public final static class id {
        public static final int action0 = 2131165191;
        public static final int action_container = 2131165199;
        public static final int action_divider = 2131165201;
        public static final int action_image = 2131165202;
        public static final int action_text = 2131165208;
        public static final int actions = 2131165209;
        public static final int async = 2131165220;
        public static final int blocking = 2131165222;
        public static final int cancel_action = 2131165233;
        public static final int chronometer = 2131165238;
        public static final int end_padder = 2131165260;
        public static final int forever = 2131165269;
        public static final int icon = 2131165283;
        public static final int icon_group = 2131165284;
        public static final int info = 2131165294;
        public static final int italic = 2131165295;
        public static final int line1 = 2131165307;
        public static final int line3 = 2131165308;
        public static final int media_actions = 2131165322;
        public static final int normal = 2131165334;
        public static final int notification_background = 2131165335;
        public static final int notification_main_column = 2131165336;
        public static final int notification_main_column_container = 2131165337;
        public static final int right_icon = 2131165346;
        public static final int right_side = 2131165347;
        public static final int status_bar_latest_event_content = 2131165376;
        public static final int text = 2131165383;
        public static final int text2 = 2131165384;
        public static final int time = 2131165397;
        public static final int title = 2131165398;
    }

    public final static class color {
        public static final int notification_action_color_filter = 2130968677;
        public static final int notification_icon_bg_color = 2130968678;
        public static final int notification_material_background_media_default_color = 2130968679;
        public static final int primary_text_default_material_dark = 2130968686;
        public static final int ripple_material_light = 2130968695;
        public static final int secondary_text_default_material_dark = 2130968696;
        public static final int secondary_text_default_material_light = 2130968697;
    }
}
