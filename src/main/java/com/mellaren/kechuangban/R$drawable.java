/*
 * Holds one int constant per drawable resource of the app, each an Android resource ID that code
 * passes to calls such as setImageResource or Resources.getDrawable in place of a file path. Every
 * value has the form 0x7f08NNNN: the top byte 0x7f is the application package, the next byte 0x08
 * is the resource type shared by all 314 entries here, and the low 16 bits are the entry index.
 * Indices run without gaps from 0x0006 to 0x013f, in the byte order of the field names. The class
 * has no methods or state beyond these constants, so there is no call order to keep.
 */
package com.mellaren.kechuangban;

/**
 * Final and holding only static constants, so it is never subclassed and carries no instance
 * state. The numbers must agree with the compiled resource table packaged with the app, because
 * Android resolves an ID by its type and index in that table, not by the field name.
 */
public final class R$drawable {
	/**
	 * Lowest index in this class: 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006,
	 * which is index 6. Each following line adds exactly one.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
	public static final int abc_action_bar_item_background_material = 0x7f080007;
	public static final int abc_btn_borderless_material = 0x7f080008;
	public static final int abc_btn_check_material = 0x7f080009;
	/**
	 * abc_btn_check_material (0x09) comes before abc_btn_check_to_on_mtrl_000 (0x0a) because, at
	 * the first character where they differ, 'm' sorts before 't'.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
	public static final int abc_btn_colored_material = 0x7f08000c;
	public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
	public static final int abc_btn_radio_material = 0x7f08000e;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
	public static final int abc_cab_background_internal_bg = 0x7f080013;
	public static final int abc_cab_background_top_material = 0x7f080014;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
	public static final int abc_control_background_material = 0x7f080016;
	public static final int abc_dialog_material_background = 0x7f080017;
	public static final int abc_edit_text_material = 0x7f080018;
	public static final int abc_ic_ab_back_material = 0x7f080019;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
	public static final int abc_ic_clear_material = 0x7f08001b;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
	public static final int abc_ic_go_search_api_material = 0x7f08001d;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
	public static final int abc_ic_menu_overflow_material = 0x7f080020;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
	public static final int abc_ic_search_api_material = 0x7f080024;
	/**
	 * The 16dp, 36dp and 48dp variants land in numeric order (0x25, 0x26, 0x27) only because their
	 * digit characters compare the same way byte by byte.
	 */
	public static final int abc_ic_star_black_16dp = 0x7f080025;
	public static final int abc_ic_star_black_36dp = 0x7f080026;
	public static final int abc_ic_star_black_48dp = 0x7f080027;
	public static final int abc_ic_star_half_black_16dp = 0x7f080028;
	public static final int abc_ic_star_half_black_36dp = 0x7f080029;
	public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
	public static final int abc_ic_voice_search_api_material = 0x7f08002b;
	public static final int abc_item_background_holo_dark = 0x7f08002c;
	public static final int abc_item_background_holo_light = 0x7f08002d;
	public static final int abc_list_divider_material = 0x7f08002e;
	public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
	/**
	 * abc_list_divider_material (0x2e) precedes abc_list_divider_mtrl_alpha (0x2f), since 'a'
	 * sorts before 't' after the shared stem.
	 */
	public static final int abc_list_focused_holo = 0x7f080030;
	public static final int abc_list_longpressed_holo = 0x7f080031;
	public static final int abc_list_pressed_holo_dark = 0x7f080032;
	public static final int abc_list_pressed_holo_light = 0x7f080033;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
	public static final int abc_list_selector_holo_dark = 0x7f080038;
	public static final int abc_list_selector_holo_light = 0x7f080039;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
	public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
	public static final int abc_ratingbar_indicator_material = 0x7f08003c;
	public static final int abc_ratingbar_material = 0x7f08003d;
	public static final int abc_ratingbar_small_material = 0x7f08003e;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
	/**
	 * The _000 and _005 suffixes keep digit order, giving 0x40 and 0x41.
	 */
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
	public static final int abc_seekbar_thumb_material = 0x7f080044;
	public static final int abc_seekbar_tick_mark_material = 0x7f080045;
	public static final int abc_seekbar_track_material = 0x7f080046;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
	public static final int abc_spinner_textfield_background_material = 0x7f080048;
	public static final int abc_switch_thumb_material = 0x7f080049;
	public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
	public static final int abc_tab_indicator_material = 0x7f08004b;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
	public static final int abc_text_cursor_material = 0x7f08004d;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
	/**
	 * abc_text_cursor_material (0x4d) and the abc_text_select_handle entries (0x4e to 0x53) come
	 * before every abc_textfield entry starting here at 0x54, because '_' (byte 0x5f) sorts below
	 * 'f' (byte 0x66).
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
	public static final int abc_textfield_search_material = 0x7f080058;
	public static final int abc_vector_test = 0x7f080059;
	/**
	 * about_us_logo gets 0x5a, right after abc_vector_test at 0x59, since 'c' sorts before 'o'. If
	 * this value were changed to 0x7f08005b without rebuilding the resource table, the same field
	 * would resolve to all_talk_bg instead.
	 */
	public static final int about_us_logo = 0x7f08005a;
	public static final int all_talk_bg = 0x7f08005b;
	public static final int app_logo = 0x7f08005c;
	public static final int app_logo_bottom = 0x7f08005d;
	/**
	 * A name that is a prefix of another sorts first: arrow_down is 0x5e, arrow_down_icon 0x5f and
	 * arrow_up 0x60.
	 */
	public static final int arrow_down = 0x7f08005e;
	public static final int arrow_down_icon = 0x7f08005f;
	public static final int arrow_up = 0x7f080060;
	public static final int av_loading_font = 0x7f080061;
	public static final int avd_hide_password = 0x7f080062;
	public static final int avd_show_password = 0x7f080063;
	public static final int back_icon = 0x7f080064;
	public static final int back_white_icon = 0x7f080065;
	public static final int banner_bg = 0x7f080066;
	public static final int bg_content_white_bottom_grey_line = 0x7f080067;
	public static final int bg_dash_line = 0x7f080068;
	/**
	 * The c_ entries (0x69 to 0x70) sit before cancel_concern (0x71) because '_' has a lower byte
	 * value than any lowercase letter.
	 */
	public static final int c_buoycircle_hide_float_eye_off_gray = 0x7f080069;
	public static final int c_buoycircle_hide_float_top = 0x7f08006a;
	public static final int c_buoycircle_hide_guide = 0x7f08006b;
	public static final int c_buoycircle_hide_shape = 0x7f08006c;
	public static final int c_buoycircle_hide_shape_red = 0x7f08006d;
	public static final int c_buoycircle_icon = 0x7f08006e;
	public static final int c_buoycircle_icon_normal = 0x7f08006f;
	public static final int c_buoycircle_red_dot = 0x7f080070;
	public static final int cancel_concern = 0x7f080071;
	public static final int clouds = 0x7f080072;
	public static final int clouds_sun = 0x7f080073;
	public static final int common_no_pic = 0x7f080074;
	public static final int common_no_pic_sqar = 0x7f080075;
	/**
	 * company_blank (0x76) follows common_no_pic_sqar (0x75), since 'm' sorts before 'p' at the
	 * fourth character.
	 */
	public static final int company_blank = 0x7f080076;
	public static final int company_check_process_right = 0x7f080077;
	public static final int company_check_status_left = 0x7f080078;
	public static final int company_check_status_right = 0x7f080079;
	public static final int company_expansion_down = 0x7f08007a;
	public static final int company_expansion_up = 0x7f08007b;
	public static final int concern_manager = 0x7f08007c;
	public static final int construction = 0x7f08007d;
	public static final int deepness_top = 0x7f08007e;
	public static final int default_scroll_handle_bottom = 0x7f08007f;
	public static final int default_scroll_handle_left = 0x7f080080;
	public static final int default_scroll_handle_right = 0x7f080081;
	public static final int default_scroll_handle_top = 0x7f080082;
	/**
	 * The design_ entries (0x83 to 0x88) follow default_scroll_handle_top (0x82), since 'f' sorts
	 * before 's' at the third character.
	 */
	public static final int design_bottom_navigation_item_background = 0x7f080083;
	public static final int design_fab_background = 0x7f080084;
	public static final int design_ic_visibility = 0x7f080085;
	public static final int design_ic_visibility_off = 0x7f080086;
	public static final int design_password_eye = 0x7f080087;
	public static final int design_snackbar_background = 0x7f080088;
	public static final int dialog_bg = 0x7f080089;
	public static final int dotfollow = 0x7f08008a;
	/**
	 * Each active and normal pair sits side by side because the names share everything up to the
	 * suffix: home_company_active is 0x8b (index 139) and home_company_normal is 0x8c (index 140).
	 */
	public static final int home_company_active = 0x7f08008b;
	public static final int home_company_normal = 0x7f08008c;
	public static final int home_info_active = 0x7f08008d;
	public static final int home_info_normal = 0x7f08008e;
	public static final int home_person_active = 0x7f08008f;
	public static final int home_person_normal = 0x7f080090;
	public static final int home_quo_active = 0x7f080091;
	public static final int home_quo_normal = 0x7f080092;
	public static final int home_tele_active = 0x7f080093;
	public static final int home_tele_normal = 0x7f080094;
	/**
	 * The ic_ entries run from 0x95 to 0xa5 and all precede the icon_ entries starting at 0xa6,
	 * again because '_' sorts below 'o'. ic_arrow_right (0x96) precedes ic_arrow_right2 (0x97)
	 * because it is a prefix of that name.
	 */
	public static final int ic_arrow_bottom = 0x7f080095;
	public static final int ic_arrow_right = 0x7f080096;
	public static final int ic_arrow_right2 = 0x7f080097;
	public static final int ic_arrow_top = 0x7f080098;
	public static final int ic_del_text = 0x7f080099;
	public static final int ic_laba = 0x7f08009a;
	public static final int ic_launcher_background = 0x7f08009b;
	public static final int ic_login_qq = 0x7f08009c;
	public static final int ic_login_wechat = 0x7f08009d;
	/**
	 * ic_mtrl_chip_checked_black (0x9e) precedes ic_mtrl_chip_checked_circle (0x9f): 'b' sorts
	 * before 'c'.
	 */
	public static final int ic_mtrl_chip_checked_black = 0x7f08009e;
	public static final int ic_mtrl_chip_checked_circle = 0x7f08009f;
	public static final int ic_mtrl_chip_close_circle = 0x7f0800a0;
	public static final int ic_navbar_back = 0x7f0800a1;
	public static final int ic_stock_fall = 0x7f0800a2;
	public static final int ic_stock_rise = 0x7f0800a3;
	public static final int ic_switch_off = 0x7f0800a4;
	public static final int ic_switch_on = 0x7f0800a5;
	public static final int icon_cancel = 0x7f0800a6;
	public static final int icon_down_stock = 0x7f0800a7;
	public static final int icon_info_place = 0x7f0800a8;
	public static final int icon_refresh = 0x7f0800a9;
	public static final int icon_right_blue = 0x7f0800aa;
	public static final int icon_right_gray = 0x7f0800ab;
	public static final int icon_save_pic_new = 0x7f0800ac;
	public static final int icon_share_ciclre_new = 0x7f0800ad;
	public static final int icon_share_copy_new = 0x7f0800ae;
	public static final int icon_share_qq_new = 0x7f0800af;
	public static final int icon_share_sina_new = 0x7f0800b0;
	public static final int icon_share_system_new = 0x7f0800b1;
	public static final int icon_share_weixin_new = 0x7f0800b2;
	public static final int icon_stock_interact_white = 0x7f0800b3;
	public static final int icon_top_news = 0x7f0800b4;
	public static final int icon_up_stock = 0x7f0800b5;
	/**
	 * image_error (0xb6) follows icon_up_stock (0xb5), since 'c' sorts before 'm' at the second
	 * character.
	 */
	public static final int image_error = 0x7f0800b6;
	public static final int jpush_ic_richpush_actionbar_back = 0x7f0800b7;
	public static final int jpush_ic_richpush_actionbar_divider = 0x7f0800b8;
	public static final int jpush_richpush_btn_selector = 0x7f0800b9;
	public static final int jpush_richpush_progressbar = 0x7f0800ba;
	public static final int launch_background_drawable = 0x7f0800bb;
	public static final int line_blue_left = 0x7f0800bc;
	public static final int line_blue_right = 0x7f0800bd;
	public static final int line_gray_left = 0x7f0800be;
	public static final int line_gray_right = 0x7f0800bf;
	public static final int line_red = 0x7f0800c0;
	public static final int loading_icon = 0x7f0800c1;
	public static final int login_follow = 0x7f0800c2;
	public static final int logo_user_center_bottom = 0x7f0800c3;
	/**
	 * mtrl_snackbar_background takes 0xc4, directly after logo_user_center_bottom at 0xc3, because
	 * 'l' sorts before 'm'.
	 */
	public static final int mtrl_snackbar_background = 0x7f0800c4;
	public static final int mtrl_tabs_default_indicator = 0x7f0800c5;
	/**
	 * navbar_back is a prefix of navbar_back_black and navbar_back_write, so it takes the lowest
	 * index of the three: 0xc6, then 0xc7 and 0xc8.
	 */
	public static final int navbar_back = 0x7f0800c6;
	public static final int navbar_back_black = 0x7f0800c7;
	public static final int navbar_back_write = 0x7f0800c8;
	public static final int navbar_collect = 0x7f0800c9;
	public static final int navbar_personal_center = 0x7f0800ca;
	public static final int navbar_search_icon = 0x7f0800cb;
	public static final int navbar_share_black = 0x7f0800cc;
	public static final int navbar_share_write = 0x7f0800cd;
	public static final int navbar_uncollect = 0x7f0800ce;
	public static final int navigation_empty_icon = 0x7f0800cf;
	/**
	 * no_follow and no_stock (0xd0, 0xd1) precede notice_dialog_text_selector (0xd2), because '_'
	 * sorts below 't'.
	 */
	public static final int no_follow = 0x7f0800d0;
	public static final int no_stock = 0x7f0800d1;
	public static final int notice_dialog_text_selector = 0x7f0800d2;
	public static final int notification_action_background = 0x7f0800d3;
	public static final int notification_bg = 0x7f0800d4;
	public static final int notification_bg_low = 0x7f0800d5;
	public static final int notification_bg_low_normal = 0x7f0800d6;
	public static final int notification_bg_low_pressed = 0x7f0800d7;
	public static final int notification_bg_normal = 0x7f0800d8;
	public static final int notification_bg_normal_pressed = 0x7f0800d9;
	public static final int notification_icon_background = 0x7f0800da;
	public static final int notification_template_icon_bg = 0x7f0800db;
	public static final int notification_template_icon_low_bg = 0x7f0800dc;
	public static final int notification_tile_bg = 0x7f0800dd;
	/**
	 * notify_panel_notification_icon_bg (0xde) comes after every notification_ entry (0xd3 to
	 * 0xdd), since 'i' sorts before 'y' at the sixth character.
	 */
	public static final int notify_panel_notification_icon_bg = 0x7f0800de;
	public static final int photo_bottom_cover = 0x7f0800df;
	public static final int photo_not_select = 0x7f0800e0;
	public static final int photo_select = 0x7f0800e1;
	public static final int placeholder_banner_white = 0x7f0800e2;
	public static final int progressbarcolor = 0x7f0800e3;
	public static final int ptr_rotate_arrow = 0x7f0800e4;
	public static final int push_btn_left_bg = 0x7f0800e5;
	public static final int push_btn_right_bg = 0x7f0800e6;
	public static final int quotation_item_selector = 0x7f0800e7;
	public static final int retry_btn_default = 0x7f0800e8;
	public static final int retry_btn_press = 0x7f0800e9;
	public static final int retry_btn_selector = 0x7f0800ea;
	public static final int roll_shape_rectangle = 0x7f0800eb;
	public static final int scrollview_bar = 0x7f0800ec;
	public static final int search_check_all = 0x7f0800ed;
	public static final int search_delete = 0x7f0800ee;
	public static final int search_history_shape_rectangle = 0x7f0800ef;
	public static final int search_no_net = 0x7f0800f0;
	public static final int search_no_result_icon = 0x7f0800f1;
	public static final int search_recently_delete_icon = 0x7f0800f2;
	/**
	 * Each field is a static final int set to a literal, so javac copies the value into every
	 * class that reads it, and the field can serve as a switch case label. Changing a number here
	 * without recompiling those classes leaves them holding the old ID. Because IDs are plain
	 * ints, comparing two with == tells whether they name the same resource.
	 */
	public static final int selector_enable_login_btn = 0x7f0800f3;
	public static final int selector_main_tab_company = 0x7f0800f4;
	public static final int selector_main_tab_info = 0x7f0800f5;
	public static final int selector_main_tab_mine = 0x7f0800f6;
	public static final int selector_main_tab_person = 0x7f0800f7;
	public static final int selector_main_tab_quo = 0x7f0800f8;
	public static final int selector_main_tab_roll = 0x7f0800f9;
	/**
	 * selector_photo_select (0xfa) follows the selector_main_tab run that ends at 0xf9, since 'm'
	 * sorts before 'p'.
	 */
	public static final int selector_photo_select = 0x7f0800fa;
	public static final int selector_push_switch = 0x7f0800fb;
	public static final int selector_stock_rank_rise_fall = 0x7f0800fc;
	public static final int selector_topic_left = 0x7f0800fd;
	public static final int shadow_bottom = 0x7f0800fe;
	public static final int shadow_left = 0x7f0800ff;
	public static final int shadow_right = 0x7f080100;
	/**
	 * The shape_ entries span 0x101 to 0x117, which is 23 IDs. The shape_reactange entries (0x10a
	 * to 0x10e) come before shape_recom_set_top_tv (0x10f), since 'a' sorts before 'c' at the
	 * third character after the prefix.
	 */
	public static final int shape_banner_indicator_default = 0x7f080101;
	public static final int shape_banner_indicator_selected = 0x7f080102;
	public static final int shape_blue_dot = 0x7f080103;
	public static final int shape_content_longimage_tip = 0x7f080104;
	public static final int shape_divider = 0x7f080105;
	public static final int shape_dynamics = 0x7f080106;
	public static final int shape_lightgrey_stroke_with_corners = 0x7f080107;
	public static final int shape_oval_red_dot = 0x7f080108;
	public static final int shape_photo_select = 0x7f080109;
	public static final int shape_reactange_light_white = 0x7f08010a;
	public static final int shape_reactange_red = 0x7f08010b;
	public static final int shape_reactange_soild_grey = 0x7f08010c;
	public static final int shape_reactange_stroke_red = 0x7f08010d;
	public static final int shape_reactange_white_10_radios = 0x7f08010e;
	public static final int shape_recom_set_top_tv = 0x7f08010f;
	public static final int shape_red_dot = 0x7f080110;
	public static final int shape_roll_reactange_blue = 0x7f080111;
	public static final int shape_roll_reactange_red = 0x7f080112;
	public static final int shape_search_head_bg = 0x7f080113;
	public static final int shape_topic_indicator_default = 0x7f080114;
	public static final int shape_topic_indicator_selected = 0x7f080115;
	public static final int shape_topic_word_bg = 0x7f080116;
	public static final int shape_vip_banner_cover = 0x7f080117;
	/**
	 * The share_ entries begin at 0x118, right after the last shape_ entry, because 'p' sorts
	 * before 'r'.
	 */
	public static final int share_bottom_icon = 0x7f080118;
	public static final int share_qq_grey_icon = 0x7f080119;
	public static final int share_roll_bg = 0x7f08011a;
	public static final int share_stock_bg = 0x7f08011b;
	public static final int share_subject_bg = 0x7f08011c;
	public static final int share_subject_top_icon = 0x7f08011d;
	public static final int share_top_icon = 0x7f08011e;
	public static final int share_web_bg = 0x7f08011f;
	public static final int share_web_top_icon = 0x7f080120;
	public static final int share_web_top_small_icon = 0x7f080121;
	public static final int share_weibo_grey_icon = 0x7f080122;
	public static final int share_weicircle_grey_icon = 0x7f080123;
	public static final int share_weixin_grey_icon = 0x7f080124;
	public static final int share_white_icon = 0x7f080125;
	/**
	 * stock_question (0x126) follows share_white_icon (0x125), since 'h' sorts before 't' at the
	 * second character.
	 */
	public static final int stock_question = 0x7f080126;
	public static final int subject_company_icon = 0x7f080127;
	public static final int subject_delete = 0x7f080128;
	public static final int subject_focus_icon = 0x7f080129;
	public static final int subject_head_bg = 0x7f08012a;
	public static final int subject_head_top_bg = 0x7f08012b;
	/**
	 * sun_star (0x12c) follows the subject_ run ending at 0x12b, because 'b' sorts before 'n'.
	 */
	public static final int sun_star = 0x7f08012c;
	public static final int tele_fav_active_icon = 0x7f08012d;
	public static final int tele_fav_icon = 0x7f08012e;
	public static final int tele_share_icon = 0x7f08012f;
	public static final int tele_with_big_icon = 0x7f080130;
	public static final int tele_with_icon = 0x7f080131;
	public static final int tooltip_frame_dark = 0x7f080132;
	public static final int tooltip_frame_light = 0x7f080133;
	public static final int triangle_down = 0x7f080134;
	public static final int triangle_up = 0x7f080135;
	/**
	 * The entries from 0x136 to 0x13b form a run of six IDs that share one prefix and are ordered
	 * by the text after it.
	 */
	public static final int upsdk_btn_emphasis_normal_layer = 0x7f080136;
	public static final int upsdk_cancel_bg = 0x7f080137;
	public static final int upsdk_cancel_normal = 0x7f080138;
	public static final int upsdk_cancel_pressed_bg = 0x7f080139;
	public static final int upsdk_third_download_bg = 0x7f08013a;
	public static final int upsdk_update_all_button = 0x7f08013b;
	public static final int user_avatar_default = 0x7f08013c;
	public static final int weibosdk_common_shadow_top = 0x7f08013d;
	public static final int weibosdk_empty_failed = 0x7f08013e;
	/**
	 * Highest index here: 0x13f is 319, and 319 − 6 + 1 gives 314 entries with no gaps, one per
	 * line from abc_ab_share_pack_mtrl_alpha onward.
	 */
	public static final int white_bg = 0x7f08013f;
}
