/*
 * Holds named int ids for drawable resources, one public constant per drawable, for code that
 * needs a drawable id without looking it up by name at run time. The class has no methods and no
 * state beyond these constants. Every value is a static final int set from a literal, so each is a
 * compile-time constant that the Java compiler copies into any class that reads it. Entries are
 * sorted by name, and their values rise strictly from the first line to the last, so each value
 * occurs only once in the table.
 */
package app.drawable2;

/**
 * Declared final and given only static members, so callers never need an instance and read the ids
 * directly, such as DrawableIds.ic_launcher.
 */
public final class DrawableIds {
   /**
    * The abc_ block runs on consecutive values, one higher per line, from 2131230775 here to
    * 2131230853 at abc_vector_test, which is 79 entries. Because the values are compile-time
    * constants, a caller compiled against this class keeps the old number after a value here
    * changes, until that caller is compiled again.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230775;
   public static final int abc_action_bar_item_background_material = 2131230776;
   public static final int abc_btn_borderless_material = 2131230777;
   public static final int abc_btn_check_material = 2131230778;
   public static final int abc_btn_check_material_anim = 2131230779;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230780;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230781;
   public static final int abc_btn_colored_material = 2131230782;
   public static final int abc_btn_default_mtrl_shape = 2131230783;
   public static final int abc_btn_radio_material = 2131230784;
   public static final int abc_btn_radio_material_anim = 2131230785;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230786;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230787;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230788;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230789;
   public static final int abc_cab_background_internal_bg = 2131230790;
   public static final int abc_cab_background_top_material = 2131230791;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230792;
   public static final int abc_control_background_material = 2131230793;
   public static final int abc_dialog_material_background = 2131230794;
   public static final int abc_edit_text_material = 2131230795;
   public static final int abc_ic_ab_back_material = 2131230796;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230797;
   public static final int abc_ic_clear_material = 2131230798;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230799;
   public static final int abc_ic_go_search_api_material = 2131230800;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230801;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230802;
   public static final int abc_ic_menu_overflow_material = 2131230803;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230804;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230805;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230806;
   public static final int abc_ic_search_api_material = 2131230807;
   public static final int abc_ic_voice_search_api_material = 2131230808;
   public static final int abc_item_background_holo_dark = 2131230809;
   public static final int abc_item_background_holo_light = 2131230810;
   public static final int abc_list_divider_material = 2131230811;
   public static final int abc_list_divider_mtrl_alpha = 2131230812;
   public static final int abc_list_focused_holo = 2131230813;
   public static final int abc_list_longpressed_holo = 2131230814;
   public static final int abc_list_pressed_holo_dark = 2131230815;
   public static final int abc_list_pressed_holo_light = 2131230816;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230817;
   public static final int abc_list_selector_background_transition_holo_light = 2131230818;
   public static final int abc_list_selector_disabled_holo_dark = 2131230819;
   public static final int abc_list_selector_disabled_holo_light = 2131230820;
   public static final int abc_list_selector_holo_dark = 2131230821;
   public static final int abc_list_selector_holo_light = 2131230822;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230823;
   public static final int abc_popup_background_mtrl_mult = 2131230824;
   public static final int abc_ratingbar_indicator_material = 2131230825;
   public static final int abc_ratingbar_material = 2131230826;
   public static final int abc_ratingbar_small_material = 2131230827;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230828;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230829;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230830;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230831;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230832;
   public static final int abc_seekbar_thumb_material = 2131230833;
   public static final int abc_seekbar_tick_mark_material = 2131230834;
   public static final int abc_seekbar_track_material = 2131230835;
   public static final int abc_spinner_mtrl_am_alpha = 2131230836;
   public static final int abc_spinner_textfield_background_material = 2131230837;
   public static final int abc_star_black_48dp = 2131230838;
   public static final int abc_star_half_black_48dp = 2131230839;
   public static final int abc_switch_thumb_material = 2131230840;
   public static final int abc_switch_track_mtrl_alpha = 2131230841;
   public static final int abc_tab_indicator_material = 2131230842;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230843;
   public static final int abc_text_cursor_material = 2131230844;
   public static final int abc_text_select_handle_left_mtrl = 2131230845;
   public static final int abc_text_select_handle_middle_mtrl = 2131230846;
   public static final int abc_text_select_handle_right_mtrl = 2131230847;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230848;
   public static final int abc_textfield_default_mtrl_alpha = 2131230849;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230850;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230851;
   public static final int abc_textfield_search_material = 2131230852;
   public static final int abc_vector_test = 2131230853;
   /**
    * Values jump from 2131230853 to 2131230906 here, so the rule that each id is one more than the
    * one above holds only inside a block, not across the whole table.
    */
   public static final int android_core_ic_premium_item = 2131230906;
   public static final int android_core_item_try_icon = 2131230907;
   /**
    * These two entries differ only in hide versus show and take adjacent values, 2131231018 and
    * 2131231019.
    */
   public static final int avd_hide_password = 2131231018;
   public static final int avd_show_password = 2131231019;
   /**
    * The billinguilib_ block is consecutive from 2131231045 to 2131231068, which is 24 entries; a
    * name added inside it would have to keep name order without reusing any of these values.
    */
   public static final int billinguilib_bg_first_step = 2131231045;
   public static final int billinguilib_bg_first_to_second_step = 2131231046;
   public static final int billinguilib_bg_play_store_btn = 2131231047;
   public static final int billinguilib_bg_purchase_btn = 2131231048;
   public static final int billinguilib_bg_purchase_btn_ripple = 2131231049;
   public static final int billinguilib_bg_second_step = 2131231050;
   public static final int billinguilib_bg_second_to_third_step = 2131231051;
   public static final int billinguilib_bg_store_error = 2131231052;
   public static final int billinguilib_bg_third_step = 2131231053;
   public static final int billinguilib_bg_third_step_to_bottom = 2131231054;
   public static final int billinguilib_bottom_text_bg = 2131231055;
   public static final int billinguilib_gradient = 2131231056;
   public static final int billinguilib_gradient_bottom = 2131231057;
   public static final int billinguilib_ic_ad = 2131231058;
   public static final int billinguilib_ic_close = 2131231059;
   public static final int billinguilib_ic_endless = 2131231060;
   public static final int billinguilib_ic_lock = 2131231061;
   public static final int billinguilib_ic_no_connection = 2131231062;
   public static final int billinguilib_ic_notification = 2131231063;
   public static final int billinguilib_ic_star = 2131231064;
   public static final int billinguilib_ic_watermark = 2131231065;
   public static final int billinguilib_play_store_icon = 2131231066;
   public static final int billinguilib_restore_text_bg = 2131231067;
   public static final int billinguilib_shimmer_placeholder = 2131231068;
   /**
    * The btn_ entries are eight consecutive values, 2131231070 to 2131231077, with checkbox names
    * before radio names as the sort order requires.
    */
   public static final int btn_checkbox_checked_mtrl = 2131231070;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231071;
   public static final int btn_checkbox_unchecked_mtrl = 2131231072;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231073;
   public static final int btn_radio_off_mtrl = 2131231074;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131231075;
   public static final int btn_radio_on_mtrl = 2131231076;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131231077;
   /**
    * The common_ block runs without gaps from 2131231080 to 2131231101, covering both the
    * google_signin and libs names, which is 22 entries.
    */
   public static final int common_full_open_on_phone = 2131231080;
   public static final int common_google_signin_btn_icon_dark = 2131231081;
   public static final int common_google_signin_btn_icon_dark_focused = 2131231082;
   public static final int common_google_signin_btn_icon_dark_normal = 2131231083;
   public static final int common_google_signin_btn_icon_dark_normal_background = 2131231084;
   public static final int common_google_signin_btn_icon_disabled = 2131231085;
   public static final int common_google_signin_btn_icon_light = 2131231086;
   public static final int common_google_signin_btn_icon_light_focused = 2131231087;
   public static final int common_google_signin_btn_icon_light_normal = 2131231088;
   public static final int common_google_signin_btn_icon_light_normal_background = 2131231089;
   public static final int common_google_signin_btn_text_dark = 2131231090;
   public static final int common_google_signin_btn_text_dark_focused = 2131231091;
   public static final int common_google_signin_btn_text_dark_normal = 2131231092;
   public static final int common_google_signin_btn_text_dark_normal_background = 2131231093;
   public static final int common_google_signin_btn_text_disabled = 2131231094;
   public static final int common_google_signin_btn_text_light = 2131231095;
   public static final int common_google_signin_btn_text_light_focused = 2131231096;
   public static final int common_google_signin_btn_text_light_normal = 2131231097;
   public static final int common_google_signin_btn_text_light_normal_background = 2131231098;
   public static final int common_libs_ic_back = 2131231099;
   public static final int common_libs_ic_redo = 2131231100;
   public static final int common_libs_ic_undo = 2131231101;
   /**
    * The design_ entries are five consecutive values starting at 2131231245, well above the end of
    * the common_ block at 2131231101.
    */
   public static final int design_fab_background = 2131231245;
   public static final int design_ic_visibility = 2131231246;
   public static final int design_ic_visibility_off = 2131231247;
   public static final int design_password_eye = 2131231248;
   public static final int design_snackbar_background = 2131231249;
   /**
    * Only two googleg_ entries are declared, on adjacent values 2131231882 and 2131231883.
    */
   public static final int googleg_disabled_color_18 = 2131231882;
   public static final int googleg_standard_color_18 = 2131231883;
   /**
    * The ic_ names are spread over several short runs rather than one block: for example
    * ic_call_answer through ic_call_decline_low take 2131231926 to 2131231931, and
    * ic_search_black_24 stands alone at 2131231992.
    */
   public static final int ic_arrow_back_black_24 = 2131231919;
   public static final int ic_call_answer = 2131231926;
   public static final int ic_call_answer_low = 2131231927;
   public static final int ic_call_answer_video = 2131231928;
   public static final int ic_call_answer_video_low = 2131231929;
   public static final int ic_call_decline = 2131231930;
   public static final int ic_call_decline_low = 2131231931;
   public static final int ic_clear_black_24 = 2131231936;
   public static final int ic_clock_black_24dp = 2131231937;
   public static final int ic_keyboard_black_24dp = 2131231967;
   public static final int ic_launcher = 2131231968;
   /**
    * The three ic_m3_chip_ entries are consecutive, 2131231971 to 2131231973, and sort before the
    * ic_mtrl_ entries that follow at 2131231978.
    */
   public static final int ic_m3_chip_check = 2131231971;
   public static final int ic_m3_chip_checked_circle = 2131231972;
   public static final int ic_m3_chip_close = 2131231973;
   public static final int ic_mtrl_checked_circle = 2131231978;
   public static final int ic_mtrl_chip_checked_black = 2131231979;
   public static final int ic_mtrl_chip_checked_circle = 2131231980;
   public static final int ic_mtrl_chip_close_circle = 2131231981;
   public static final int ic_search_black_24 = 2131231992;
   /**
    * The m3_ block is eleven consecutive values, 2131232074 to 2131232084.
    */
   public static final int m3_appbar_background = 2131232074;
   public static final int m3_avd_hide_password = 2131232075;
   public static final int m3_avd_show_password = 2131232076;
   public static final int m3_password_eye = 2131232077;
   public static final int m3_popupmenu_background_overlay = 2131232078;
   public static final int m3_radiobutton_ripple = 2131232079;
   public static final int m3_selection_control_ripple = 2131232080;
   public static final int m3_tabs_background = 2131232081;
   public static final int m3_tabs_line_indicator = 2131232082;
   public static final int m3_tabs_rounded_line_indicator = 2131232083;
   public static final int m3_tabs_transparent_background = 2131232084;
   /**
    * material_cursor_drawable and the material_ic_ names occupy 2131232086 to 2131232095 without a
    * gap.
    */
   public static final int material_cursor_drawable = 2131232086;
   public static final int material_ic_calendar_black_24dp = 2131232087;
   public static final int material_ic_clear_black_24dp = 2131232088;
   public static final int material_ic_edit_black_24dp = 2131232089;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232090;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232091;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232092;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232093;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131232094;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131232095;
   /**
    * The mtrl_ block continues straight on from the material_ block, from 2131232096 to
    * 2131232132, which is 37 entries.
    */
   public static final int mtrl_bottomsheet_drag_handle = 2131232096;
   public static final int mtrl_checkbox_button = 2131232097;
   public static final int mtrl_checkbox_button_checked_unchecked = 2131232098;
   public static final int mtrl_checkbox_button_icon = 2131232099;
   public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232100;
   public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232101;
   public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232102;
   public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232103;
   public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232104;
   public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232105;
   public static final int mtrl_checkbox_button_unchecked_checked = 2131232106;
   public static final int mtrl_dialog_background = 2131232107;
   public static final int mtrl_dropdown_arrow = 2131232108;
   public static final int mtrl_ic_arrow_drop_down = 2131232109;
   public static final int mtrl_ic_arrow_drop_up = 2131232110;
   public static final int mtrl_ic_cancel = 2131232111;
   public static final int mtrl_ic_check_mark = 2131232112;
   public static final int mtrl_ic_checkbox_checked = 2131232113;
   public static final int mtrl_ic_checkbox_unchecked = 2131232114;
   public static final int mtrl_ic_error = 2131232115;
   public static final int mtrl_ic_indeterminate = 2131232116;
   public static final int mtrl_navigation_bar_item_background = 2131232117;
   public static final int mtrl_popupmenu_background = 2131232118;
   public static final int mtrl_popupmenu_background_overlay = 2131232119;
   public static final int mtrl_switch_thumb = 2131232120;
   public static final int mtrl_switch_thumb_checked = 2131232121;
   public static final int mtrl_switch_thumb_checked_pressed = 2131232122;
   public static final int mtrl_switch_thumb_checked_unchecked = 2131232123;
   public static final int mtrl_switch_thumb_pressed = 2131232124;
   public static final int mtrl_switch_thumb_pressed_checked = 2131232125;
   public static final int mtrl_switch_thumb_pressed_unchecked = 2131232126;
   public static final int mtrl_switch_thumb_unchecked = 2131232127;
   public static final int mtrl_switch_thumb_unchecked_checked = 2131232128;
   public static final int mtrl_switch_thumb_unchecked_pressed = 2131232129;
   public static final int mtrl_switch_track = 2131232130;
   public static final int mtrl_switch_track_decoration = 2131232131;
   public static final int mtrl_tabs_default_indicator = 2131232132;
   /**
    * From here the remaining entries sit in short runs, with notification_ and notify_ names
    * taking 2131232135 to 2131232146.
    */
   public static final int navigation_empty_icon = 2131232134;
   public static final int notification_action_background = 2131232135;
   public static final int notification_bg = 2131232136;
   public static final int notification_bg_low = 2131232137;
   public static final int notification_bg_low_normal = 2131232138;
   public static final int notification_bg_low_pressed = 2131232139;
   public static final int notification_bg_normal = 2131232140;
   public static final int notification_bg_normal_pressed = 2131232141;
   public static final int notification_icon_background = 2131232142;
   public static final int notification_template_icon_bg = 2131232143;
   public static final int notification_template_icon_low_bg = 2131232144;
   public static final int notification_tile_bg = 2131232145;
   public static final int notify_panel_notification_icon_bg = 2131232146;
   /**
    * test_level_drawable at 2131232168 is followed by the two tooltip_ entries at 2131232170 and
    * 2131232171, which keeps the values rising to the end of the table.
    */
   public static final int test_level_drawable = 2131232168;
   public static final int tooltip_frame_dark = 2131232170;
   public static final int tooltip_frame_light = 2131232171;
}
