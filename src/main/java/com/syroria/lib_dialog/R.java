package com.syroria.lib_dialog;

public final class R {
	public static final class attr {
		public static final int cardBackgroundColor = 2130968663;
		public static final int cardCornerRadius = 2130968664;
		public static final int cardElevation = 2130968665;
		public static final int cardMaxElevation = 2130968666;
		public static final int cardPreventCornerOverlap = 2130968667;
		public static final int cardUseCompatPadding = 2130968668;
		public static final int cardViewStyle = 2130968669;
		public static final int contentPadding = 2130968702;
		public static final int contentPaddingBottom = 2130968703;
		public static final int contentPaddingLeft = 2130968704;
		public static final int contentPaddingRight = 2130968705;
		public static final int contentPaddingTop = 2130968706;
		public static final int matProg_barColor = 2130968921;
		public static final int matProg_barSpinCycleTime = 2130968922;
		public static final int matProg_barWidth = 2130968923;
		public static final int matProg_circleRadius = 2130968924;
		public static final int matProg_fillRadius = 2130968925;
		public static final int matProg_linearProgress = 2130968926;
		public static final int matProg_progressIndeterminate = 2130968927;
		public static final int matProg_rimColor = 2130968928;
		public static final int matProg_rimWidth = 2130968929;
		public static final int matProg_spinSpeed = 2130968930;
	}
	public static final class dimen {
		public static final int cardview_compat_inset_shadow = 2131165260;
		public static final int cardview_default_elevation = 2131165261;
		public static final int cardview_default_radius = 2131165262;
		public static final int md_base_padding = 2131165333;
		public static final int md_base_paddingx2 = 2131165334;
		public static final int radius = 2131165356;
	}
	public static final class string {
		public static final int app_name = 2131689537;
		public static final int auth_loading = 2131689583;
		public static final int cancel = 2131689586;
		public static final int confirm = 2131689592;
		public static final int default_progressbar = 2131689608;
		public static final int exit = 2131689620;
		public static final int hint_write_content = 2131689636;
		public static final int loading = 2131689693;
		public static final int login_again = 2131689695;
		public static final int login_out_content = 2131689707;
		public static final int login_out_notify = 2131689708;
		public static final int login_out_title = 2131689709;
	}
	public static final class style {
		public static final int Base_CardView = 2131755024;
		public static final int CardView = 2131755178;
		public static final int CardView_Dark = 2131755179;
		public static final int CardView_Light = 2131755180;
		public static final int Common_Loading_Dialog = 2131755181;
		public static final int Dialog_Button = 2131755183;
		public static final int Dialog_Message = 2131755184;
		public static final int Dialog_Parent = 2131755185;
		public static final int Dialog_Title = 2131755186;
		public static final int Theme_Dialog = 2131755316;
	}
	public static final class styleable {
		public static final int[] CardView = {
			16843071, 16843072, 2130968663, 2130968664,
			2130968665, 2130968666, 2130968667, 2130968668,
			2130968702, 2130968703, 2130968704, 2130968705,
			2130968706
		};
		public static final int CardView_android_minWidth = 0;
		public static final int CardView_android_minHeight = 1;
		public static final int CardView_cardBackgroundColor = 2;
		public static final int CardView_cardCornerRadius = 3;
		public static final int CardView_cardElevation = 4;
		public static final int CardView_cardMaxElevation = 5;
		public static final int CardView_cardPreventCornerOverlap = 6;
		public static final int CardView_cardUseCompatPadding = 7;
		public static final int CardView_contentPadding = 8;
		public static final int CardView_contentPaddingBottom = 9;
		public static final int CardView_contentPaddingLeft = 10;
		public static final int CardView_contentPaddingRight = 11;
		public static final int CardView_contentPaddingTop = 12;
		public static final int[] ProgressWheel = {
			2130968921, 2130968922, 2130968923, 2130968924,
			2130968925, 2130968926, 2130968927, 2130968928,
			2130968929, 2130968930
		};
		public static final int ProgressWheel_matProg_barColor = 0;
		public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
		public static final int ProgressWheel_matProg_barWidth = 2;
		public static final int ProgressWheel_matProg_circleRadius = 3;
		public static final int ProgressWheel_matProg_fillRadius = 4;
		public static final int ProgressWheel_matProg_linearProgress = 5;
		public static final int ProgressWheel_matProg_progressIndeterminate = 6;
		public static final int ProgressWheel_matProg_rimColor = 7;
		public static final int ProgressWheel_matProg_rimWidth = 8;
		public static final int ProgressWheel_matProg_spinSpeed = 9;
	}
	public static final class mipmap {
		public static final int dialog_png_dialog_buttons_close_nor = 2131558445;
		public static final int dialog_png_dialog_buttons_close_pressed = 2131558446;
		public static final int dialog_png_dialog_single_checkbox_bg_nor = 2131558447;
		public static final int dialog_png_dialog_single_checkbox_bg_pressed = 2131558448;
	}
	public static final class layout {
		public static final int dialog_view_dialog_common_base = 2131427418;
		public static final int dialog_view_dialog_one_edittext = 2131427419;
		public static final int dialog_view_dialog_option_item = 2131427420;
		public static final int dialog_view_dialog_single_checkbox_cell = 2131427421;
		public static final int dialog_view_dialog_single_checkbox_with_button = 2131427422;
		public static final int dialog_view_dialog_with_buttons = 2131427423;
		public static final int dialog_view_dialog_with_options = 2131427424;
		public static final int m4399_view_auth_loading_dialog = 2131427484;
		public static final int m4399_view_common_loading_dialog = 2131427485;
	}
	public static final class id {
		public static final int btn_close = 2131296374;
		public static final int btn_dialog_horizontal_left = 2131296375;
		public static final int btn_dialog_horizontal_right = 2131296376;
		public static final int btn_one = 2131296377;
		public static final int dialog_root = 2131296480;
		public static final int et_dialog = 2131296501;
		public static final int iv_logo = 2131296669;
		public static final int ll_dialog_content_top = 2131296694;
		public static final int ll_dialog_parent = 2131296695;
		public static final int ll_options = 2131296698;
		public static final int ll_two_buttons = 2131296700;
		public static final int loading_view = 2131296711;
		public static final int mLoadingText = 2131296725;
		public static final int msg_text_Container = 2131296738;
		public static final int pb_dialog_horizontal_left_loading = 2131296788;
		public static final int pb_dialog_horizontal_right_loading = 2131296789;
		public static final int radio_group = 2131296826;
		public static final int tv_content = 2131297033;
		public static final int tv_dialog_content = 2131297036;
		public static final int tv_dialog_message = 2131297037;
		public static final int tv_dialog_msg = 2131297038;
		public static final int tv_dialog_title = 2131297039;
		public static final int tv_title = 2131297059;
		public static final int v_horizontal_split_line = 2131297077;
		public static final int v_split_button = 2131297078;
	}
	public static final class drawable {
		public static final int dialog_auth_loading = 2131230847;
		public static final int dialog_input_bg = 2131230848;
		public static final int dialog_loading_bg = 2131230849;
		public static final int dialog_patch9_common_edit_blue_bg = 2131230850;
		public static final int dialog_patch9_dialog_title_bg = 2131230851;
		public static final int dialog_xml_selector_btn_white = 2131230852;
		public static final int dialog_xml_selector_dialog_button_left = 2131230853;
		public static final int dialog_xml_selector_dialog_button_one = 2131230854;
		public static final int dialog_xml_selector_dialog_button_right = 2131230855;
		public static final int dialog_xml_selector_dialog_buttons_close = 2131230856;
		public static final int dialog_xml_selector_dialog_option_cell_bg = 2131230857;
		public static final int dialog_xml_selector_dialog_single_checkbox = 2131230858;
		public static final int dialog_xml_selector_text_usability_color = 2131230859;
		public static final int dialog_xml_sharp_dialog_bg = 2131230860;
	}
	public static final class color {
		public static final int bai_ffffff = 2131099679;
		public static final int cardview_dark_background = 2131099689;
		public static final int cardview_light_background = 2131099690;
		public static final int cardview_shadow_end_color = 2131099691;
		public static final int cardview_shadow_start_color = 2131099692;
		public static final int hei_333333 = 2131099721;
		public static final int hei_404040 = 2131099722;
		public static final int hong_ff6868 = 2131099727;
		public static final int huang_ff9d11 = 2131099728;
		public static final int hui_959595 = 2131099731;
		public static final int hui_dadada = 2131099732;
		public static final int hui_e7e7e7 = 2131099733;
		public static final int hui_ececec = 2131099734;
		public static final int lv_54ba3d = 2131099737;
		public static final int myiwan_xml_selector_text_game_detail_feedback = 2131099766;
		public static final int transparent = 2131099809;
		public static final int transparent_alpha_dd = 2131099810;
		public static final int transparent_alpha_de = 2131099811;
		public static final int yw_00000000 = 2131099816;
		public static final int yw_0f000000 = 2131099820;
		public static final int yw_2bb0f8 = 2131099825;
		public static final int yw_2bb0fb = 2131099826;
		public static final int yw_333333 = 2131099831;
		public static final int yw_3bffffff = 2131099835;
		public static final int yw_66babcc8 = 2131099848;
		public static final int yw_6b6b6b = 2131099853;
		public static final int yw_80ffffff = 2131099857;
		public static final int yw_99000000 = 2131099859;
		public static final int yw_992bb0f8 = 2131099860;
		public static final int yw_a4a7ae = 2131099864;
		public static final int yw_babccb = 2131099870;
		public static final int yw_ccffffff = 2131099872;
		public static final int yw_f6f7f9 = 2131099892;
		public static final int yw_ff9533 = 2131099907;
		public static final int yw_ffffff = 2131099920;
	}
}
