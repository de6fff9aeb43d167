package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130772079;
        public static final int adSizes = 2130772080;
        public static final int adUnitId = 2130772081;
        public static final int buttonSize = 2130772445;
        public static final int circleCrop = 2130772336;
        public static final int colorScheme = 2130772446;
        public static final int fastScrollEnabled = 2130772399;
        public static final int fastScrollHorizontalThumbDrawable = 2130772402;
        public static final int fastScrollHorizontalTrackDrawable = 2130772403;
        public static final int fastScrollVerticalThumbDrawable = 2130772400;
        public static final int fastScrollVerticalTrackDrawable = 2130772401;
        public static final int font = 2130772322;
        public static final int fontProviderAuthority = 2130772315;
        public static final int fontProviderCerts = 2130772318;
        public static final int fontProviderFetchStrategy = 2130772319;
        public static final int fontProviderFetchTimeout = 2130772320;
        public static final int fontProviderPackage = 2130772316;
        public static final int fontProviderQuery = 2130772317;
        public static final int fontStyle = 2130772321;
        public static final int fontWeight = 2130772323;
        public static final int imageAspectRatio = 2130772335;
        public static final int imageAspectRatioAdjust = 2130772334;
        public static final int layoutManager = 2130772395;
        public static final int reverseLayout = 2130772397;
        public static final int scopeUris = 2130772447;
        public static final int spanCount = 2130772396;
        public static final int stackFromEnd = 2130772398;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492866;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131624077;
        public static final int common_google_signin_btn_text_dark_default = 2131623971;
        public static final int common_google_signin_btn_text_dark_disabled = 2131623972;
        public static final int common_google_signin_btn_text_dark_focused = 2131623973;
        public static final int common_google_signin_btn_text_dark_pressed = 2131623974;
        public static final int common_google_signin_btn_text_light = 2131624078;
        public static final int common_google_signin_btn_text_light_default = 2131623975;
        public static final int common_google_signin_btn_text_light_disabled = 2131623976;
        public static final int common_google_signin_btn_text_light_focused = 2131623977;
        public static final int common_google_signin_btn_text_light_pressed = 2131623978;
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624024;
        public static final int notification_material_background_media_default_color = 2131624025;
        public static final int primary_text_default_material_dark = 2131624030;
        public static final int ripple_material_light = 2131624037;
        public static final int secondary_text_default_material_dark = 2131624038;
        public static final int secondary_text_default_material_light = 2131624039;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131361883;
        public static final int compat_button_inset_vertical_material = 2131361884;
        public static final int compat_button_padding_horizontal_material = 2131361885;
        public static final int compat_button_padding_vertical_material = 2131361886;
        public static final int compat_control_corner_material = 2131361887;
        public static final int fastscroll_default_thickness = 2131361928;
        public static final int fastscroll_margin = 2131361929;
        public static final int fastscroll_minimum_range = 2131361930;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361938;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131361939;
        public static final int item_touch_helper_swipe_escape_velocity = 2131361940;
        public static final int notification_action_icon_size = 2131361974;
        public static final int notification_action_text_size = 2131361975;
        public static final int notification_big_circle_margin = 2131361976;
        public static final int notification_content_margin_start = 2131361819;
        public static final int notification_large_icon_height = 2131361977;
        public static final int notification_large_icon_width = 2131361978;
        public static final int notification_main_column_padding_top = 2131361820;
        public static final int notification_media_narrow_margin = 2131361821;
        public static final int notification_right_icon_size = 2131361979;
        public static final int notification_right_side_padding_top = 2131361817;
        public static final int notification_small_icon_background_padding = 2131361980;
        public static final int notification_small_icon_size_as_large = 2131361981;
        public static final int notification_subtext_size = 2131361982;
        public static final int notification_top_pad = 2131361983;
        public static final int notification_top_pad_large_text = 2131361984;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837636;
        public static final int common_google_signin_btn_icon_dark = 2130837637;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837638;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837639;
        public static final int common_google_signin_btn_icon_light = 2130837642;
        public static final int common_google_signin_btn_icon_light_focused = 2130837643;
        public static final int common_google_signin_btn_icon_light_normal = 2130837644;
        public static final int common_google_signin_btn_text_dark = 2130837646;
        public static final int common_google_signin_btn_text_dark_focused = 2130837647;
        public static final int common_google_signin_btn_text_dark_normal = 2130837648;
        public static final int common_google_signin_btn_text_light = 2130837651;
        public static final int common_google_signin_btn_text_light_focused = 2130837652;
        public static final int common_google_signin_btn_text_light_normal = 2130837653;
        public static final int ic_plusone_medium_off_client = 2130837702;
        public static final int ic_plusone_small_off_client = 2130837703;
        public static final int ic_plusone_standard_off_client = 2130837704;
        public static final int ic_plusone_tall_off_client = 2130837705;
        public static final int notification_action_background = 2130837786;
        public static final int notification_bg = 2130837787;
        public static final int notification_bg_low = 2130837788;
        public static final int notification_bg_low_normal = 2130837789;
        public static final int notification_bg_low_pressed = 2130837790;
        public static final int notification_bg_normal = 2130837791;
        public static final int notification_bg_normal_pressed = 2130837792;
        public static final int notification_icon_background = 2130837793;
        public static final int notification_template_icon_bg = 2130837826;
        public static final int notification_template_icon_low_bg = 2130837827;
        public static final int notification_tile_bg = 2130837794;
        public static final int notify_panel_notification_icon_bg = 2130837795;
    }

    public static final class id {
        public static final int action0 = 2131690321;
        public static final int action_container = 2131690318;
        public static final int action_divider = 2131690325;
        public static final int action_image = 2131690319;
        public static final int action_text = 2131690320;
        public static final int actions = 2131690334;
        public static final int adjust_height = 2131689565;
        public static final int adjust_width = 2131689566;
        public static final int async = 2131689559;
        public static final int auto = 2131689542;
        public static final int blocking = 2131689560;
        public static final int cancel_action = 2131690322;
        public static final int center = 2131689511;
        public static final int chronometer = 2131690330;
        public static final int dark = 2131689591;
        public static final int end_padder = 2131690336;
        public static final int forever = 2131689561;
        public static final int icon = 2131689616;
        public static final int icon_group = 2131690335;
        public static final int icon_only = 2131689588;
        public static final int info = 2131690331;
        public static final int italic = 2131689562;
        public static final int item_touch_helper_previous_elevation = 2131689480;
        public static final int light = 2131689592;
        public static final int line1 = 2131689481;
        public static final int line3 = 2131689482;
        public static final int media_actions = 2131690324;
        public static final int none = 2131689510;
        public static final int normal = 2131689516;
        public static final int notification_background = 2131690332;
        public static final int notification_main_column = 2131690327;
        public static final int notification_main_column_container = 2131690326;
        public static final int radio = 2131689634;
        public static final int right_icon = 2131690333;
        public static final int right_side = 2131690328;
        public static final int standard = 2131689589;
        public static final int status_bar_latest_event_content = 2131690323;
        public static final int text = 2131689490;
        public static final int text2 = 2131689491;
        public static final int time = 2131690329;
        public static final int title = 2131689494;
        public static final int wide = 2131689590;
        public static final int wrap_content = 2131689537;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131558405;
        public static final int google_play_services_version = 2131558407;
        public static final int status_bar_notification_info_maxnum = 2131558410;
    }

    public static final class layout {
        public static final int notification_action = 2130968674;
        public static final int notification_action_tombstone = 2130968675;
        public static final int notification_media_action = 2130968676;
        public static final int notification_media_cancel_action = 2130968677;
        public static final int notification_template_big_media = 2130968678;
        public static final int notification_template_big_media_custom = 2130968679;
        public static final int notification_template_big_media_narrow = 2130968680;
        public static final int notification_template_big_media_narrow_custom = 2130968681;
        public static final int notification_template_custom_big = 2130968682;
        public static final int notification_template_icon_group = 2130968683;
        public static final int notification_template_lines_media = 2130968684;
        public static final int notification_template_media = 2130968685;
        public static final int notification_template_media_custom = 2130968686;
        public static final int notification_template_part_chronometer = 2130968687;
        public static final int notification_template_part_time = 2130968688;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131230739;
        public static final int common_google_play_services_enable_text = 2131230740;
        public static final int common_google_play_services_enable_title = 2131230741;
        public static final int common_google_play_services_install_button = 2131230742;
        public static final int common_google_play_services_install_text = 2131230743;
        public static final int common_google_play_services_install_title = 2131230744;
        public static final int common_google_play_services_notification_ticker = 2131230745;
        public static final int common_google_play_services_unknown_issue = 2131230746;
        public static final int common_google_play_services_unsupported_text = 2131230747;
        public static final int common_google_play_services_update_button = 2131230748;
        public static final int common_google_play_services_update_text = 2131230749;
        public static final int common_google_play_services_update_title = 2131230750;
        public static final int common_google_play_services_updating_text = 2131230751;
        public static final int common_google_play_services_wear_update_text = 2131230752;
        public static final int common_open_on_phone = 2131230753;
        public static final int common_signin_button_text = 2131230754;
        public static final int common_signin_button_text_long = 2131230755;
        public static final int status_bar_notification_info_overflow = 2131230763;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131427475;
        public static final int TextAppearance_Compat_Notification_Info = 2131427476;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427477;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427619;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427620;
        public static final int TextAppearance_Compat_Notification_Media = 2131427478;
        public static final int TextAppearance_Compat_Notification_Time = 2131427479;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427480;
        public static final int TextAppearance_Compat_Notification_Title = 2131427481;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427482;
        public static final int Theme_IAPTheme = 2131427651;
        public static final int Widget_Compat_NotificationActionContainer = 2131427483;
        public static final int Widget_Compat_NotificationActionText = 2131427484;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout};
        public static final int[] FontFamilyFont = {R.attr.fontStyle, R.attr.font, R.attr.fontWeight};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] RecyclerView = {16842948, 16842993, R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout, R.attr.stackFromEnd, R.attr.fastScrollEnabled, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
