package cn.m4399.gamebox.support.gamebox;

public final class R {
    public static final class attr {
        public static final int alpha=0x7f040029;
        public static final int font=0x7f0400b2;
        public static final int fontProviderAuthority=0x7f0400b4;
        public static final int fontProviderCerts=0x7f0400b5;
        public static final int fontProviderFetchStrategy=0x7f0400b6;
        public static final int fontProviderFetchTimeout=0x7f0400b7;
        public static final int fontProviderPackage=0x7f0400b8;
        public static final int fontProviderQuery=0x7f0400b9;
        public static final int fontStyle=0x7f0400ba;
        public static final int fontWeight=0x7f0400bb;
    }
    public static final class color {
        public static final int notification_action_color_filter=0x7f060077;
        public static final int notification_icon_bg_color=0x7f060078;
        public static final int ripple_material_light=0x7f060089;
        public static final int secondary_text_default_material_light=0x7f060091;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material=0x7f07004f;
        public static final int compat_button_inset_vertical_material=0x7f070050;
        public static final int compat_button_padding_horizontal_material=0x7f070051;
        public static final int compat_button_padding_vertical_material=0x7f070052;
        public static final int compat_control_corner_material=0x7f070053;
        public static final int notification_action_icon_size=0x7f070097;
        public static final int notification_action_text_size=0x7f070098;
        public static final int notification_big_circle_margin=0x7f070099;
        public static final int notification_content_margin_start=0x7f07009a;
        public static final int notification_large_icon_height=0x7f07009b;
        public static final int notification_large_icon_width=0x7f07009c;
        public static final int notification_main_column_padding_top=0x7f07009d;
        public static final int notification_media_narrow_margin=0x7f07009f;
        public static final int notification_right_icon_size=0x7f0700a4;
        public static final int notification_right_side_padding_top=0x7f0700a5;
        public static final int notification_small_icon_background_padding=0x7f0700a7;
        public static final int notification_small_icon_size_as_large=0x7f0700a8;
        public static final int notification_subtext_size=0x7f0700a9;
        public static final int notification_top_pad=0x7f0700aa;
        public static final int notification_top_pad_large_text=0x7f0700ab;
    }
    public static final class drawable {
        public static final int notification_action_background=0x7f0800cc;
        public static final int notification_bg=0x7f0800cd;
        public static final int notification_bg_low=0x7f0800ce;
        public static final int notification_bg_low_normal=0x7f0800cf;
        public static final int notification_bg_low_pressed=0x7f0800d0;
        public static final int notification_bg_normal=0x7f0800d1;
        public static final int notification_bg_normal_pressed=0x7f0800d2;
        public static final int notification_icon_background=0x7f0800d3;
        public static final int notification_template_icon_bg=0x7f0800d4;
        public static final int notification_template_icon_low_bg=0x7f0800d5;
        public static final int notification_tile_bg=0x7f0800d6;
        public static final int notify_panel_notification_icon_bg=0x7f0800d7;
    }
    public static final class id {
        public static final int action_container=0x7f090024;
        public static final int action_divider=0x7f090026;
        public static final int action_image=0x7f090027;
        public static final int action_text=0x7f09002d;
        public static final int actions=0x7f09002e;
        public static final int async=0x7f09003e;
        public static final int blocking=0x7f09004a;
        public static final int chronometer=0x7f09008d;
        public static final int forever=0x7f09010e;
        public static final int icon=0x7f090165;
        public static final int icon_group=0x7f090168;
        public static final int info=0x7f090173;
        public static final int italic=0x7f090178;
        public static final int line1=0x7f0901aa;
        public static final int line3=0x7f0901ac;
        public static final int normal=0x7f090204;
        public static final int notification_background=0x7f090205;
        public static final int notification_main_column=0x7f090206;
        public static final int notification_main_column_container=0x7f090207;
        public static final int right_icon=0x7f09024e;
        public static final int right_side=0x7f09024f;
        public static final int tag_transition_group=0x7f0902c0;
        public static final int text=0x7f0902c2;
        public static final int text2=0x7f0902c4;
        public static final int time=0x7f0902d0;
        public static final int title=0x7f0902d3;
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum=0x7f0a000c;
    }
    public static final class layout {
        public static final int notification_action=0x7f0b00a8;
        public static final int notification_action_tombstone=0x7f0b00a9;
        public static final int notification_template_custom_big=0x7f0b00b0;
        public static final int notification_template_icon_group=0x7f0b00b1;
        public static final int notification_template_part_chronometer=0x7f0b00b5;
        public static final int notification_template_part_time=0x7f0b00b6;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow=0x7f0f0168;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification=0x7f1000fe;
        public static final int TextAppearance_Compat_Notification_Info=0x7f1000ff;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f100101;
        public static final int TextAppearance_Compat_Notification_Time=0x7f100104;
        public static final int TextAppearance_Compat_Notification_Title=0x7f100106;
        public static final int Widget_Compat_NotificationActionContainer=0x7f100187;
        public static final int Widget_Compat_NotificationActionText=0x7f100188;
    }
    public static final class styleable {
        public static final int[] ColorStateListItem={
            0x010101a5, 0x0101031f, 0x7f040029
        };
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int[] FontFamily={
            0x7f0400b4, 0x7f0400b5, 0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont={
            0x01010532, 0x01010533, 0x0101053f, 0x7f0400b2, 0x7f0400ba, 0x7f0400bb
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
