/*
 * Holds one named int constant per drawable file, which other code reads by name to refer to that
 * drawable. Across the whole class the values strictly increase as the names increase in
 * character-code order, so no two names share a value and a name's place in that order fixes where
 * its value falls. Values are mostly consecutive inside a name group but jump between some groups,
 * and inside the numbered groups the suffixes are ordered as text, not as numbers. Each field is a
 * compile-time constant, so Java code that reads it gets the number fixed at its own compile time,
 * and a changed value reaches other classes only when they are recompiled.
 */
package app.drawables;

// id for files in drawable
public final class DrawableIds
{
    /**
     * The first run covers every abc_ name: 79 constants from 2131230775 to 2131230853 with no
     * value skipped. Order is by name text, so abc_btn_check_material (2131230778) comes before
     * abc_btn_check_material_anim (2131230779), a name that extends it, and both come before
     * abc_btn_check_to_on_mtrl_000 (2131230780) because 'm' sorts before 't'.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230775;
    public static final int abc_action_bar_item_background_material = 2131230776;
    public static final int abc_btn_borderless_material = 2131230777;
    public static final int abc_btn_check_material = 2131230778;
    public static final int abc_btn_check_material_anim = 2131230779;
    /**
     * The suffixes 000 and 015 are part of the names; both are three digits wide, so their text
     * order matches their numeric order and the values step by one, 2131230780 then 2131230781.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230780;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230781;
    public static final int abc_btn_colored_material = 2131230782;
    public static final int abc_btn_default_mtrl_shape = 2131230783;
    public static final int abc_btn_radio_material = 2131230784;
    public static final int abc_btn_radio_material_anim = 2131230785;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230786;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230787;
    /**
     * 00001 and 00012 follow the same rule: both are five digits wide, so text order and numeric
     * order agree and the values are consecutive.
     */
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
    /**
     * These two names share a prefix with the four abc_list_selector names after them; the
     * comparison first differs at the word after abc_list_selector_, and 'background' before
     * 'disabled' before 'holo' gives 2131230817 through 2131230822 in that order.
     */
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

    /**
     * No value is skipped across the blank line: abc_seekbar_track_material is 2131230835 and this
     * is 2131230836, so the blank line breaks only the text, not the numbering.
     */
    public static final int abc_spinner_mtrl_am_alpha = 2131230836;
    public static final int abc_spinner_textfield_background_material = 2131230837;
    public static final int abc_star_black_48dp = 2131230838;
    public static final int abc_star_half_black_48dp = 2131230839;
    public static final int abc_switch_thumb_material = 2131230840;
    public static final int abc_switch_track_mtrl_alpha = 2131230841;
    public static final int abc_tab_indicator_material = 2131230842;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230843;
    /**
     * abc_text_cursor_material (2131230844) comes before abc_textfield_activated_mtrl_alpha
     * (2131230848) because the underscore, character code 95, sorts before 'f', code 102, so every
     * abc_text_ name ranks ahead of every abc_textfield_ name.
     */
    public static final int abc_text_cursor_material = 2131230844;
    public static final int abc_text_select_handle_left_mtrl = 2131230845;
    public static final int abc_text_select_handle_middle_mtrl = 2131230846;
    public static final int abc_text_select_handle_right_mtrl = 2131230847;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230848;
    public static final int abc_textfield_default_mtrl_alpha = 2131230849;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230850;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230851;
    public static final int abc_textfield_search_material = 2131230852;
    /**
     * This is the highest abc_ value, 2131230853; the next constant, android_core_ic_premium_item,
     * is 2131230906, a jump of 53, so ids cannot be reached by counting from one group into the
     * next.
     */
    public static final int abc_vector_test = 2131230853;

    /**
     * 'android' sorts before 'angelic' at the third letter, 'd' before 'g', which is why this
     * pair, 2131230906 and 2131230907, sits just under angelic_sticker_1 = 2131230908.
     */
    public static final int android_core_ic_premium_item = 2131230906;
    public static final int android_core_item_try_icon = 2131230907;

    /**
     * The 25 angelic stickers take the 25 consecutive values 2131230908 to 2131230932, ordered by
     * suffix as text: _1, then _10 to _19, then _2, _20 to _25, then _3 to _9. Adding n - 1 to
     * angelic_sticker_1 therefore does not give sticker n; for n = 2 it yields 2131230909, which
     * is angelic_sticker_10.
     */
    public static final int angelic_sticker_1 = 2131230908;
    /**
     * The value is 2131230919, eleven above sticker 1, because the ten names _10 to _19
     * (2131230909 to 2131230918) sort between '_1' and '_2'.
     */
    public static final int angelic_sticker_2 = 2131230919;
    /**
     * _3 is 2131230926, seven above _2, because only the six names _20 to _25 sort between them.
     */
    public static final int angelic_sticker_3 = 2131230926;
    public static final int angelic_sticker_4 = 2131230927;
    public static final int angelic_sticker_5 = 2131230928;
    public static final int angelic_sticker_6 = 2131230929;
    public static final int angelic_sticker_7 = 2131230930;
    public static final int angelic_sticker_8 = 2131230931;
    public static final int angelic_sticker_9 = 2131230932;
    /**
     * Declared after _9, but its value 2131230909 is lower than that of _2: as text '_10' sorts
     * directly after '_1'.
     */
    public static final int angelic_sticker_10 = 2131230909;
    public static final int angelic_sticker_11 = 2131230910;
    public static final int angelic_sticker_12 = 2131230911;
    public static final int angelic_sticker_13 = 2131230912;
    public static final int angelic_sticker_14 = 2131230913;
    public static final int angelic_sticker_15 = 2131230914;
    public static final int angelic_sticker_16 = 2131230915;
    public static final int angelic_sticker_17 = 2131230916;
    public static final int angelic_sticker_18 = 2131230917;
    public static final int angelic_sticker_19 = 2131230918;
    /**
     * _20 to _25 run 2131230920 to 2131230925, then _3 takes 2131230926, so the one-digit names
     * from _3 up close the group with 2131230926 to 2131230932.
     */
    public static final int angelic_sticker_20 = 2131230920;
    public static final int angelic_sticker_21 = 2131230921;
    public static final int angelic_sticker_22 = 2131230922;
    public static final int angelic_sticker_23 = 2131230923;
    public static final int angelic_sticker_24 = 2131230924;
    public static final int angelic_sticker_25 = 2131230925;

    /**
     * The two avd_ values are consecutive, 2131231018 and 2131231019, with 'hide' sorting before
     * 'show'; they lie 86 above angelic_sticker_9 = 2131230932.
     */
    public static final int avd_hide_password = 2131231018;
    public static final int avd_show_password = 2131231019;

    /**
     * Eight btn_ constants, 2131231070 to 2131231077 with no gap. Each checkbox or radio state
     * comes before its transition: btn_checkbox_checked_mtrl (2131231070) precedes
     * btn_checkbox_checked_to_unchecked_mtrl_animation (2131231071) because 'mtrl' sorts before
     * 'to'.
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
     * Three consecutive values, 2131231099 to 2131231101, in the order back, redo, undo; the next
     * group starts at 2131231102 with no jump.
     */
    public static final int common_libs_ic_back = 2131231099;
    public static final int common_libs_ic_redo = 2131231100;
    public static final int common_libs_ic_undo = 2131231101;

    /**
     * The 143 cute_selfies stickers fill 2131231102 to 2131231244 with no gap, ordered by suffix
     * as text. One-digit names sit far apart: _1 = 2131231102, _2 = 2131231157, _3 = 2131231168,
     * and from _2 to _9 each is eleven above the last, because each is followed by its ten
     * two-digit names _n0 to _n9.
     */
    public static final int cute_selfies_sticker_1 = 2131231102;
    /**
     * _2 is 2131231157, 55 above _1: between them the text order puts _10 to _19 and all 44
     * three-digit names _100 to _143, 54 names in all, so the step is 55 rather than 1.
     */
    public static final int cute_selfies_sticker_2 = 2131231157;
    public static final int cute_selfies_sticker_3 = 2131231168;
    public static final int cute_selfies_sticker_4 = 2131231179;
    public static final int cute_selfies_sticker_5 = 2131231190;
    public static final int cute_selfies_sticker_6 = 2131231201;
    public static final int cute_selfies_sticker_7 = 2131231212;
    public static final int cute_selfies_sticker_8 = 2131231223;
    public static final int cute_selfies_sticker_9 = 2131231234;
    /**
     * _10 = 2131231103 comes straight after _1, and the ten names _100 to _109 (2131231104 to
     * 2131231113) come straight after _10 because '_10' is a prefix of each.
     */
    public static final int cute_selfies_sticker_10 = 2131231103;
    /**
     * _11 = 2131231114 is eleven above _10, since _100 to _109 lie between them.
     */
    public static final int cute_selfies_sticker_11 = 2131231114;
    public static final int cute_selfies_sticker_12 = 2131231125;
    public static final int cute_selfies_sticker_13 = 2131231136;
    public static final int cute_selfies_sticker_14 = 2131231147;
    /**
     * From _14 the spacing changes: _14 = 2131231147 is followed only by _140 to _143, so _15 =
     * 2131231152 is five above it, and _15 to _19 then step by one because no three-digit name
     * here starts with 15 to 19.
     */
    public static final int cute_selfies_sticker_15 = 2131231152;
    public static final int cute_selfies_sticker_16 = 2131231153;
    public static final int cute_selfies_sticker_17 = 2131231154;
    public static final int cute_selfies_sticker_18 = 2131231155;
    public static final int cute_selfies_sticker_19 = 2131231156;
    public static final int cute_selfies_sticker_20 = 2131231158;
    public static final int cute_selfies_sticker_21 = 2131231159;
    public static final int cute_selfies_sticker_22 = 2131231160;
    public static final int cute_selfies_sticker_23 = 2131231161;
    public static final int cute_selfies_sticker_24 = 2131231162;
    public static final int cute_selfies_sticker_25 = 2131231163;
    public static final int cute_selfies_sticker_26 = 2131231164;
    public static final int cute_selfies_sticker_27 = 2131231165;
    public static final int cute_selfies_sticker_28 = 2131231166;
    public static final int cute_selfies_sticker_29 = 2131231167;
    public static final int cute_selfies_sticker_30 = 2131231169;
    public static final int cute_selfies_sticker_31 = 2131231170;
    public static final int cute_selfies_sticker_32 = 2131231171;
    public static final int cute_selfies_sticker_33 = 2131231172;
    public static final int cute_selfies_sticker_34 = 2131231173;
    public static final int cute_selfies_sticker_35 = 2131231174;
    public static final int cute_selfies_sticker_36 = 2131231175;
    public static final int cute_selfies_sticker_37 = 2131231176;
    public static final int cute_selfies_sticker_38 = 2131231177;
    public static final int cute_selfies_sticker_39 = 2131231178;
    public static final int cute_selfies_sticker_40 = 2131231180;
    public static final int cute_selfies_sticker_41 = 2131231181;
    public static final int cute_selfies_sticker_42 = 2131231182;
    public static final int cute_selfies_sticker_43 = 2131231183;
    public static final int cute_selfies_sticker_44 = 2131231184;
    public static final int cute_selfies_sticker_45 = 2131231185;
    public static final int cute_selfies_sticker_46 = 2131231186;
    public static final int cute_selfies_sticker_47 = 2131231187;
    public static final int cute_selfies_sticker_48 = 2131231188;
    public static final int cute_selfies_sticker_49 = 2131231189;
    public static final int cute_selfies_sticker_50 = 2131231191;
    public static final int cute_selfies_sticker_51 = 2131231192;
    public static final int cute_selfies_sticker_52 = 2131231193;
    public static final int cute_selfies_sticker_53 = 2131231194;
    public static final int cute_selfies_sticker_54 = 2131231195;
    public static final int cute_selfies_sticker_55 = 2131231196;
    public static final int cute_selfies_sticker_56 = 2131231197;
    public static final int cute_selfies_sticker_57 = 2131231198;
    public static final int cute_selfies_sticker_58 = 2131231199;
    public static final int cute_selfies_sticker_59 = 2131231200;
    public static final int cute_selfies_sticker_60 = 2131231202;
    public static final int cute_selfies_sticker_61 = 2131231203;
    public static final int cute_selfies_sticker_62 = 2131231204;
    public static final int cute_selfies_sticker_63 = 2131231205;
    public static final int cute_selfies_sticker_64 = 2131231206;
    public static final int cute_selfies_sticker_65 = 2131231207;
    public static final int cute_selfies_sticker_66 = 2131231208;
    public static final int cute_selfies_sticker_67 = 2131231209;
    public static final int cute_selfies_sticker_68 = 2131231210;
    public static final int cute_selfies_sticker_69 = 2131231211;
    public static final int cute_selfies_sticker_70 = 2131231213;
    public static final int cute_selfies_sticker_71 = 2131231214;
    public static final int cute_selfies_sticker_72 = 2131231215;
    public static final int cute_selfies_sticker_73 = 2131231216;
    public static final int cute_selfies_sticker_74 = 2131231217;
    public static final int cute_selfies_sticker_75 = 2131231218;
    public static final int cute_selfies_sticker_76 = 2131231219;
    public static final int cute_selfies_sticker_77 = 2131231220;
    public static final int cute_selfies_sticker_78 = 2131231221;
    public static final int cute_selfies_sticker_79 = 2131231222;
    public static final int cute_selfies_sticker_80 = 2131231224;
    public static final int cute_selfies_sticker_81 = 2131231225;
    public static final int cute_selfies_sticker_82 = 2131231226;
    public static final int cute_selfies_sticker_83 = 2131231227;
    public static final int cute_selfies_sticker_84 = 2131231228;
    public static final int cute_selfies_sticker_85 = 2131231229;
    public static final int cute_selfies_sticker_86 = 2131231230;
    public static final int cute_selfies_sticker_87 = 2131231231;
    public static final int cute_selfies_sticker_88 = 2131231232;
    public static final int cute_selfies_sticker_89 = 2131231233;
    public static final int cute_selfies_sticker_90 = 2131231235;
    public static final int cute_selfies_sticker_91 = 2131231236;
    public static final int cute_selfies_sticker_92 = 2131231237;
    public static final int cute_selfies_sticker_93 = 2131231238;
    public static final int cute_selfies_sticker_94 = 2131231239;
    public static final int cute_selfies_sticker_95 = 2131231240;
    public static final int cute_selfies_sticker_96 = 2131231241;
    public static final int cute_selfies_sticker_97 = 2131231242;
    public static final int cute_selfies_sticker_98 = 2131231243;
    public static final int cute_selfies_sticker_99 = 2131231244;
    /**
     * The three-digit names are declared last but hold low values, from 2131231104 up, because
     * each sorts directly after its two-digit prefix: _100 to _109 after _10, _110 to _119 after
     * _11, and so on up to _14.
     */
    public static final int cute_selfies_sticker_100 = 2131231104;
    public static final int cute_selfies_sticker_101 = 2131231105;
    public static final int cute_selfies_sticker_102 = 2131231106;
    public static final int cute_selfies_sticker_103 = 2131231107;
    public static final int cute_selfies_sticker_104 = 2131231108;
    public static final int cute_selfies_sticker_105 = 2131231109;
    public static final int cute_selfies_sticker_106 = 2131231110;
    public static final int cute_selfies_sticker_107 = 2131231111;
    public static final int cute_selfies_sticker_108 = 2131231112;
    public static final int cute_selfies_sticker_109 = 2131231113;
    /**
     * _110 = 2131231115 follows _11 = 2131231114; the same shape repeats for _12 and _13, each one
     * below its own ten three-digit names.
     */
    public static final int cute_selfies_sticker_110 = 2131231115;
    public static final int cute_selfies_sticker_111 = 2131231116;
    public static final int cute_selfies_sticker_112 = 2131231117;
    public static final int cute_selfies_sticker_113 = 2131231118;
    public static final int cute_selfies_sticker_114 = 2131231119;
    public static final int cute_selfies_sticker_115 = 2131231120;
    public static final int cute_selfies_sticker_116 = 2131231121;
    public static final int cute_selfies_sticker_117 = 2131231122;
    public static final int cute_selfies_sticker_118 = 2131231123;
    public static final int cute_selfies_sticker_119 = 2131231124;
    public static final int cute_selfies_sticker_120 = 2131231126;
    public static final int cute_selfies_sticker_121 = 2131231127;
    public static final int cute_selfies_sticker_122 = 2131231128;
    public static final int cute_selfies_sticker_123 = 2131231129;
    public static final int cute_selfies_sticker_124 = 2131231130;
    public static final int cute_selfies_sticker_125 = 2131231131;
    public static final int cute_selfies_sticker_126 = 2131231132;
    public static final int cute_selfies_sticker_127 = 2131231133;
    public static final int cute_selfies_sticker_128 = 2131231134;
    public static final int cute_selfies_sticker_129 = 2131231135;
    public static final int cute_selfies_sticker_130 = 2131231137;
    public static final int cute_selfies_sticker_131 = 2131231138;
    public static final int cute_selfies_sticker_132 = 2131231139;
    public static final int cute_selfies_sticker_133 = 2131231140;
    public static final int cute_selfies_sticker_134 = 2131231141;
    public static final int cute_selfies_sticker_135 = 2131231142;
    public static final int cute_selfies_sticker_136 = 2131231143;
    public static final int cute_selfies_sticker_137 = 2131231144;
    public static final int cute_selfies_sticker_138 = 2131231145;
    public static final int cute_selfies_sticker_139 = 2131231146;
    public static final int cute_selfies_sticker_140 = 2131231148;
    public static final int cute_selfies_sticker_141 = 2131231149;
    public static final int cute_selfies_sticker_142 = 2131231150;
    /**
     * _143 = 2131231151 is the last three-digit name, and the next name in text order is _15 =
     * 2131231152, which keeps this group free of gaps from 2131231102 to 2131231244.
     */
    public static final int cute_selfies_sticker_143 = 2131231151;


    /**
     * Five consecutive design_ values, 2131231245 to 2131231249, starting right after
     * cute_selfies_sticker_99 = 2131231244; design_ic_visibility precedes design_ic_visibility_off
     * because a name that is a prefix of another sorts first.
     */
    public static final int design_fab_background = 2131231245;
    public static final int design_ic_visibility = 2131231246;
    public static final int design_ic_visibility_off = 2131231247;
    public static final int design_password_eye = 2131231248;
    public static final int design_snackbar_background = 2131231249;


    /**
     * emoji_icon_64x64 = 2131231286 sits 37 above design_snackbar_background and one below
     * emojis_activity_sticker_1, since 'emoji_' sorts before 'emojis' (underscore, code 95, before
     * 's', code 115).
     */
    public static final int emoji_icon_64x64 = 2131231286;

    /**
     * The 49 activity stickers fill 2131231287 to 2131231335 without a gap. With no three-digit
     * names, each of _1 to _4 is followed by ten two-digit names, so _1, _2, _3, _4 are
     * 2131231287, 2131231298, 2131231309, 2131231320, eleven apart; the group stops at _49, so _5
     * to _9 step by one from 2131231331.
     */
    public static final int emojis_activity_sticker_1 = 2131231287;
    public static final int emojis_activity_sticker_2 = 2131231298;
    public static final int emojis_activity_sticker_3 = 2131231309;
    public static final int emojis_activity_sticker_4 = 2131231320;
    public static final int emojis_activity_sticker_5 = 2131231331;
    public static final int emojis_activity_sticker_6 = 2131231332;
    public static final int emojis_activity_sticker_7 = 2131231333;
    public static final int emojis_activity_sticker_8 = 2131231334;
    public static final int emojis_activity_sticker_9 = 2131231335;
    /**
     * _10 to _19 hold 2131231288 to 2131231297, all below _2, because as text they sort between
     * '_1' and '_2'.
     */
    public static final int emojis_activity_sticker_10 = 2131231288;
    public static final int emojis_activity_sticker_11 = 2131231289;
    public static final int emojis_activity_sticker_12 = 2131231290;
    public static final int emojis_activity_sticker_13 = 2131231291;
    public static final int emojis_activity_sticker_14 = 2131231292;
    public static final int emojis_activity_sticker_15 = 2131231293;
    public static final int emojis_activity_sticker_16 = 2131231294;
    public static final int emojis_activity_sticker_17 = 2131231295;
    public static final int emojis_activity_sticker_18 = 2131231296;
    public static final int emojis_activity_sticker_19 = 2131231297;
    public static final int emojis_activity_sticker_20 = 2131231299;
    public static final int emojis_activity_sticker_21 = 2131231300;
    public static final int emojis_activity_sticker_22 = 2131231301;
    public static final int emojis_activity_sticker_23 = 2131231302;
    public static final int emojis_activity_sticker_24 = 2131231303;
    public static final int emojis_activity_sticker_25 = 2131231304;
    public static final int emojis_activity_sticker_26 = 2131231305;
    public static final int emojis_activity_sticker_27 = 2131231306;
    public static final int emojis_activity_sticker_28 = 2131231307;
    public static final int emojis_activity_sticker_29 = 2131231308;
    public static final int emojis_activity_sticker_30 = 2131231310;
    public static final int emojis_activity_sticker_31 = 2131231311;
    public static final int emojis_activity_sticker_32 = 2131231312;
    public static final int emojis_activity_sticker_33 = 2131231313;
    public static final int emojis_activity_sticker_34 = 2131231314;
    public static final int emojis_activity_sticker_35 = 2131231315;
    public static final int emojis_activity_sticker_36 = 2131231316;
    public static final int emojis_activity_sticker_37 = 2131231317;
    public static final int emojis_activity_sticker_38 = 2131231318;
    public static final int emojis_activity_sticker_39 = 2131231319;
    /**
     * _40 to _49 (2131231321 to 2131231330) are the last two-digit names, so _5 to _9 follow them
     * with 2131231331 to 2131231335.
     */
    public static final int emojis_activity_sticker_40 = 2131231321;
    public static final int emojis_activity_sticker_41 = 2131231322;
    public static final int emojis_activity_sticker_42 = 2131231323;
    public static final int emojis_activity_sticker_43 = 2131231324;
    public static final int emojis_activity_sticker_44 = 2131231325;
    public static final int emojis_activity_sticker_45 = 2131231326;
    public static final int emojis_activity_sticker_46 = 2131231327;
    public static final int emojis_activity_sticker_47 = 2131231328;
    public static final int emojis_activity_sticker_48 = 2131231329;
    public static final int emojis_activity_sticker_49 = 2131231330;

    /**
     * The 100 animals_nature stickers fill 2131231336 to 2131231435. The only three-digit name,
     * _100, sorts right after _10, so _1, _10, _100, _11 are 2131231336, 2131231337, 2131231338,
     * 2131231339, and _2 = 2131231348 is twelve above _1 while every later one-digit step is
     * eleven.
     */
    public static final int emojis_animals_nature_sticker_1 = 2131231336;
    /**
     * The step from _1 to _2 is twelve because eleven names, _10, _100 and _11 to _19, sort
     * between them.
     */
    public static final int emojis_animals_nature_sticker_2 = 2131231348;
    public static final int emojis_animals_nature_sticker_3 = 2131231359;
    public static final int emojis_animals_nature_sticker_4 = 2131231370;
    public static final int emojis_animals_nature_sticker_5 = 2131231381;
    public static final int emojis_animals_nature_sticker_6 = 2131231392;
    public static final int emojis_animals_nature_sticker_7 = 2131231403;
    public static final int emojis_animals_nature_sticker_8 = 2131231414;
    public static final int emojis_animals_nature_sticker_9 = 2131231425;
    public static final int emojis_animals_nature_sticker_10 = 2131231337;
    /**
     * _11 = 2131231339 is two above _10 = 2131231337 because _100 takes the value between them.
     */
    public static final int emojis_animals_nature_sticker_11 = 2131231339;
    public static final int emojis_animals_nature_sticker_12 = 2131231340;
    public static final int emojis_animals_nature_sticker_13 = 2131231341;
    public static final int emojis_animals_nature_sticker_14 = 2131231342;
    public static final int emojis_animals_nature_sticker_15 = 2131231343;
    public static final int emojis_animals_nature_sticker_16 = 2131231344;
    public static final int emojis_animals_nature_sticker_17 = 2131231345;
    public static final int emojis_animals_nature_sticker_18 = 2131231346;
    public static final int emojis_animals_nature_sticker_19 = 2131231347;
    public static final int emojis_animals_nature_sticker_20 = 2131231349;
    public static final int emojis_animals_nature_sticker_21 = 2131231350;
    public static final int emojis_animals_nature_sticker_22 = 2131231351;
    public static final int emojis_animals_nature_sticker_23 = 2131231352;
    public static final int emojis_animals_nature_sticker_24 = 2131231353;
    public static final int emojis_animals_nature_sticker_25 = 2131231354;
    public static final int emojis_animals_nature_sticker_26 = 2131231355;
    public static final int emojis_animals_nature_sticker_27 = 2131231356;
    public static final int emojis_animals_nature_sticker_28 = 2131231357;
    public static final int emojis_animals_nature_sticker_29 = 2131231358;
    public static final int emojis_animals_nature_sticker_30 = 2131231360;
    public static final int emojis_animals_nature_sticker_31 = 2131231361;
    public static final int emojis_animals_nature_sticker_32 = 2131231362;
    public static final int emojis_animals_nature_sticker_33 = 2131231363;
    public static final int emojis_animals_nature_sticker_34 = 2131231364;
    public static final int emojis_animals_nature_sticker_35 = 2131231365;
    public static final int emojis_animals_nature_sticker_36 = 2131231366;
    public static final int emojis_animals_nature_sticker_37 = 2131231367;
    public static final int emojis_animals_nature_sticker_38 = 2131231368;
    public static final int emojis_animals_nature_sticker_39 = 2131231369;
    public static final int emojis_animals_nature_sticker_40 = 2131231371;
    public static final int emojis_animals_nature_sticker_41 = 2131231372;
    public static final int emojis_animals_nature_sticker_42 = 2131231373;
    public static final int emojis_animals_nature_sticker_43 = 2131231374;
    public static final int emojis_animals_nature_sticker_44 = 2131231375;
    public static final int emojis_animals_nature_sticker_45 = 2131231376;
    public static final int emojis_animals_nature_sticker_46 = 2131231377;
    public static final int emojis_animals_nature_sticker_47 = 2131231378;
    public static final int emojis_animals_nature_sticker_48 = 2131231379;
    public static final int emojis_animals_nature_sticker_49 = 2131231380;
    public static final int emojis_animals_nature_sticker_50 = 2131231382;
    public static final int emojis_animals_nature_sticker_51 = 2131231383;
    public static final int emojis_animals_nature_sticker_52 = 2131231384;
    public static final int emojis_animals_nature_sticker_53 = 2131231385;
    public static final int emojis_animals_nature_sticker_54 = 2131231386;
    public static final int emojis_animals_nature_sticker_55 = 2131231387;
    public static final int emojis_animals_nature_sticker_56 = 2131231388;
    public static final int emojis_animals_nature_sticker_57 = 2131231389;
    public static final int emojis_animals_nature_sticker_58 = 2131231390;
    public static final int emojis_animals_nature_sticker_59 = 2131231391;
    public static final int emojis_animals_nature_sticker_60 = 2131231393;
    public static final int emojis_animals_nature_sticker_61 = 2131231394;
    public static final int emojis_animals_nature_sticker_62 = 2131231395;
    public static final int emojis_animals_nature_sticker_63 = 2131231396;
    public static final int emojis_animals_nature_sticker_64 = 2131231397;
    public static final int emojis_animals_nature_sticker_65 = 2131231398;
    public static final int emojis_animals_nature_sticker_66 = 2131231399;
    public static final int emojis_animals_nature_sticker_67 = 2131231400;
    public static final int emojis_animals_nature_sticker_68 = 2131231401;
    public static final int emojis_animals_nature_sticker_69 = 2131231402;
    public static final int emojis_animals_nature_sticker_70 = 2131231404;
    public static final int emojis_animals_nature_sticker_71 = 2131231405;
    public static final int emojis_animals_nature_sticker_72 = 2131231406;
    public static final int emojis_animals_nature_sticker_73 = 2131231407;
    public static final int emojis_animals_nature_sticker_74 = 2131231408;
    public static final int emojis_animals_nature_sticker_75 = 2131231409;
    public static final int emojis_animals_nature_sticker_76 = 2131231410;
    public static final int emojis_animals_nature_sticker_77 = 2131231411;
    public static final int emojis_animals_nature_sticker_78 = 2131231412;
    public static final int emojis_animals_nature_sticker_79 = 2131231413;
    public static final int emojis_animals_nature_sticker_80 = 2131231415;
    public static final int emojis_animals_nature_sticker_81 = 2131231416;
    public static final int emojis_animals_nature_sticker_82 = 2131231417;
    public static final int emojis_animals_nature_sticker_83 = 2131231418;
    public static final int emojis_animals_nature_sticker_84 = 2131231419;
    public static final int emojis_animals_nature_sticker_85 = 2131231420;
    public static final int emojis_animals_nature_sticker_86 = 2131231421;
    public static final int emojis_animals_nature_sticker_87 = 2131231422;
    public static final int emojis_animals_nature_sticker_88 = 2131231423;
    public static final int emojis_animals_nature_sticker_89 = 2131231424;
    /**
     * _90 to _99, 2131231426 to 2131231435, close the group, since '_9' and its two-digit names
     * sort after every other suffix.
     */
    public static final int emojis_animals_nature_sticker_90 = 2131231426;
    public static final int emojis_animals_nature_sticker_91 = 2131231427;
    public static final int emojis_animals_nature_sticker_92 = 2131231428;
    public static final int emojis_animals_nature_sticker_93 = 2131231429;
    public static final int emojis_animals_nature_sticker_94 = 2131231430;
    public static final int emojis_animals_nature_sticker_95 = 2131231431;
    public static final int emojis_animals_nature_sticker_96 = 2131231432;
    public static final int emojis_animals_nature_sticker_97 = 2131231433;
    public static final int emojis_animals_nature_sticker_98 = 2131231434;
    public static final int emojis_animals_nature_sticker_99 = 2131231435;
    /**
     * Declared last, yet its value 2131231338 is the third lowest in the group: '_100' sorts
     * directly after '_10'.
     */
    public static final int emojis_animals_nature_sticker_100 = 2131231338;

    /**
     * The 139 face stickers fill 2131231436 to 2131231574 in the same shape as the cute_selfies
     * run: _10 to _13 are each followed by ten three-digit names (_100 to _139), so _1 =
     * 2131231436 and _2 = 2131231487 are 51 apart, and _2 to _9 then step by eleven up to
     * 2131231564.
     */
    public static final int emojis_face_sticker_1 = 2131231436;
    public static final int emojis_face_sticker_2 = 2131231487;
    public static final int emojis_face_sticker_3 = 2131231498;
    public static final int emojis_face_sticker_4 = 2131231509;
    public static final int emojis_face_sticker_5 = 2131231520;
    public static final int emojis_face_sticker_6 = 2131231531;
    public static final int emojis_face_sticker_7 = 2131231542;
    public static final int emojis_face_sticker_8 = 2131231553;
    public static final int emojis_face_sticker_9 = 2131231564;
    /**
     * _10 = 2131231437 and _11 = 2131231448 are eleven apart because _100 to _109 lie between
     * them; the same holds up to _13 = 2131231470, while _14 to _19 (2131231481 to 2131231486)
     * step by one since no three-digit face name starts with 14 to 19.
     */
    public static final int emojis_face_sticker_10 = 2131231437;
    public static final int emojis_face_sticker_11 = 2131231448;
    public static final int emojis_face_sticker_12 = 2131231459;
    public static final int emojis_face_sticker_13 = 2131231470;
    public static final int emojis_face_sticker_14 = 2131231481;
    public static final int emojis_face_sticker_15 = 2131231482;
    public static final int emojis_face_sticker_16 = 2131231483;
    public static final int emojis_face_sticker_17 = 2131231484;
    public static final int emojis_face_sticker_18 = 2131231485;
    public static final int emojis_face_sticker_19 = 2131231486;
    public static final int emojis_face_sticker_20 = 2131231488;
    public static final int emojis_face_sticker_21 = 2131231489;
    public static final int emojis_face_sticker_22 = 2131231490;
    public static final int emojis_face_sticker_23 = 2131231491;
    public static final int emojis_face_sticker_24 = 2131231492;
    public static final int emojis_face_sticker_25 = 2131231493;
    public static final int emojis_face_sticker_26 = 2131231494;
    public static final int emojis_face_sticker_27 = 2131231495;
    public static final int emojis_face_sticker_28 = 2131231496;
    public static final int emojis_face_sticker_29 = 2131231497;
    public static final int emojis_face_sticker_30 = 2131231499;
    public static final int emojis_face_sticker_31 = 2131231500;
    public static final int emojis_face_sticker_32 = 2131231501;
    public static final int emojis_face_sticker_33 = 2131231502;
    public static final int emojis_face_sticker_34 = 2131231503;
    public static final int emojis_face_sticker_35 = 2131231504;
    public static final int emojis_face_sticker_36 = 2131231505;
    public static final int emojis_face_sticker_37 = 2131231506;
    public static final int emojis_face_sticker_38 = 2131231507;
    public static final int emojis_face_sticker_39 = 2131231508;
    public static final int emojis_face_sticker_40 = 2131231510;
    public static final int emojis_face_sticker_41 = 2131231511;
    public static final int emojis_face_sticker_42 = 2131231512;
    public static final int emojis_face_sticker_43 = 2131231513;
    public static final int emojis_face_sticker_44 = 2131231514;
    public static final int emojis_face_sticker_45 = 2131231515;
    public static final int emojis_face_sticker_46 = 2131231516;
    public static final int emojis_face_sticker_47 = 2131231517;
    public static final int emojis_face_sticker_48 = 2131231518;
    public static final int emojis_face_sticker_49 = 2131231519;
    public static final int emojis_face_sticker_50 = 2131231521;
    public static final int emojis_face_sticker_51 = 2131231522;
    public static final int emojis_face_sticker_52 = 2131231523;
    public static final int emojis_face_sticker_53 = 2131231524;
    public static final int emojis_face_sticker_54 = 2131231525;
    public static final int emojis_face_sticker_55 = 2131231526;
    public static final int emojis_face_sticker_56 = 2131231527;
    public static final int emojis_face_sticker_57 = 2131231528;
    public static final int emojis_face_sticker_58 = 2131231529;
    public static final int emojis_face_sticker_59 = 2131231530;
    public static final int emojis_face_sticker_60 = 2131231532;
    public static final int emojis_face_sticker_61 = 2131231533;
    public static final int emojis_face_sticker_62 = 2131231534;
    public static final int emojis_face_sticker_63 = 2131231535;
    public static final int emojis_face_sticker_64 = 2131231536;
    public static final int emojis_face_sticker_65 = 2131231537;
    public static final int emojis_face_sticker_66 = 2131231538;
    public static final int emojis_face_sticker_67 = 2131231539;
    public static final int emojis_face_sticker_68 = 2131231540;
    public static final int emojis_face_sticker_69 = 2131231541;
    public static final int emojis_face_sticker_70 = 2131231543;
    public static final int emojis_face_sticker_71 = 2131231544;
    public static final int emojis_face_sticker_72 = 2131231545;
    public static final int emojis_face_sticker_73 = 2131231546;
    public static final int emojis_face_sticker_74 = 2131231547;
    public static final int emojis_face_sticker_75 = 2131231548;
    public static final int emojis_face_sticker_76 = 2131231549;
    public static final int emojis_face_sticker_77 = 2131231550;
    public static final int emojis_face_sticker_78 = 2131231551;
    public static final int emojis_face_sticker_79 = 2131231552;
    public static final int emojis_face_sticker_80 = 2131231554;
    public static final int emojis_face_sticker_81 = 2131231555;
    public static final int emojis_face_sticker_82 = 2131231556;
    public static final int emojis_face_sticker_83 = 2131231557;
    public static final int emojis_face_sticker_84 = 2131231558;
    public static final int emojis_face_sticker_85 = 2131231559;
    public static final int emojis_face_sticker_86 = 2131231560;
    public static final int emojis_face_sticker_87 = 2131231561;
    public static final int emojis_face_sticker_88 = 2131231562;
    public static final int emojis_face_sticker_89 = 2131231563;
    public static final int emojis_face_sticker_90 = 2131231565;
    public static final int emojis_face_sticker_91 = 2131231566;
    public static final int emojis_face_sticker_92 = 2131231567;
    public static final int emojis_face_sticker_93 = 2131231568;
    public static final int emojis_face_sticker_94 = 2131231569;
    public static final int emojis_face_sticker_95 = 2131231570;
    public static final int emojis_face_sticker_96 = 2131231571;
    public static final int emojis_face_sticker_97 = 2131231572;
    public static final int emojis_face_sticker_98 = 2131231573;
    public static final int emojis_face_sticker_99 = 2131231574;
    /**
     * The three-digit names _100 to _139 are declared after _99 but hold 2131231438 to 2131231480,
     * placed in blocks of ten after _10, _11, _12 and _13.
     */
    public static final int emojis_face_sticker_100 = 2131231438;
    public static final int emojis_face_sticker_101 = 2131231439;
    public static final int emojis_face_sticker_102 = 2131231440;
    public static final int emojis_face_sticker_103 = 2131231441;
    public static final int emojis_face_sticker_104 = 2131231442;
    public static final int emojis_face_sticker_105 = 2131231443;
    public static final int emojis_face_sticker_106 = 2131231444;
    public static final int emojis_face_sticker_107 = 2131231445;
    public static final int emojis_face_sticker_108 = 2131231446;
    public static final int emojis_face_sticker_109 = 2131231447;
    public static final int emojis_face_sticker_110 = 2131231449;
    public static final int emojis_face_sticker_111 = 2131231450;
    public static final int emojis_face_sticker_112 = 2131231451;
    public static final int emojis_face_sticker_113 = 2131231452;
    public static final int emojis_face_sticker_114 = 2131231453;
    public static final int emojis_face_sticker_115 = 2131231454;
    public static final int emojis_face_sticker_116 = 2131231455;
    public static final int emojis_face_sticker_117 = 2131231456;
    public static final int emojis_face_sticker_118 = 2131231457;
    public static final int emojis_face_sticker_119 = 2131231458;
    public static final int emojis_face_sticker_120 = 2131231460;
    public static final int emojis_face_sticker_121 = 2131231461;
    public static final int emojis_face_sticker_122 = 2131231462;
    public static final int emojis_face_sticker_123 = 2131231463;
    public static final int emojis_face_sticker_124 = 2131231464;
    public static final int emojis_face_sticker_125 = 2131231465;
    public static final int emojis_face_sticker_126 = 2131231466;
    public static final int emojis_face_sticker_127 = 2131231467;
    public static final int emojis_face_sticker_128 = 2131231468;
    public static final int emojis_face_sticker_129 = 2131231469;
    public static final int emojis_face_sticker_130 = 2131231471;
    public static final int emojis_face_sticker_131 = 2131231472;
    public static final int emojis_face_sticker_132 = 2131231473;
    public static final int emojis_face_sticker_133 = 2131231474;
    public static final int emojis_face_sticker_134 = 2131231475;
    public static final int emojis_face_sticker_135 = 2131231476;
    public static final int emojis_face_sticker_136 = 2131231477;
    public static final int emojis_face_sticker_137 = 2131231478;
    public static final int emojis_face_sticker_138 = 2131231479;
    /**
     * _139 = 2131231480 is the highest three-digit face value; the next name in text order is _14
     * = 2131231481.
     */
    public static final int emojis_face_sticker_139 = 2131231480;

    /**
     * The 79 flag stickers fill 2131231575 to 2131231653. The last two-digit name is _79, so _1 to
     * _7 are eleven apart, from 2131231575 to 2131231641, while _8 and _9, having no two-digit
     * names after them, are 2131231652 and 2131231653, one apart.
     */
    public static final int emojis_flags_sticker_1 = 2131231575;
    public static final int emojis_flags_sticker_2 = 2131231586;
    public static final int emojis_flags_sticker_3 = 2131231597;
    public static final int emojis_flags_sticker_4 = 2131231608;
    public static final int emojis_flags_sticker_5 = 2131231619;
    public static final int emojis_flags_sticker_6 = 2131231630;
    public static final int emojis_flags_sticker_7 = 2131231641;
    public static final int emojis_flags_sticker_8 = 2131231652;
    public static final int emojis_flags_sticker_9 = 2131231653;
    /**
     * _10 to _19 take 2131231576 to 2131231585, filling the eleven-value step between _1 and _2.
     */
    public static final int emojis_flags_sticker_10 = 2131231576;
    public static final int emojis_flags_sticker_11 = 2131231577;
    public static final int emojis_flags_sticker_12 = 2131231578;
    public static final int emojis_flags_sticker_13 = 2131231579;
    public static final int emojis_flags_sticker_14 = 2131231580;
    public static final int emojis_flags_sticker_15 = 2131231581;
    public static final int emojis_flags_sticker_16 = 2131231582;
    public static final int emojis_flags_sticker_17 = 2131231583;
    public static final int emojis_flags_sticker_18 = 2131231584;
    public static final int emojis_flags_sticker_19 = 2131231585;
    public static final int emojis_flags_sticker_20 = 2131231587;
    public static final int emojis_flags_sticker_21 = 2131231588;
    public static final int emojis_flags_sticker_22 = 2131231589;
    public static final int emojis_flags_sticker_23 = 2131231590;
    public static final int emojis_flags_sticker_24 = 2131231591;
    public static final int emojis_flags_sticker_25 = 2131231592;
    public static final int emojis_flags_sticker_26 = 2131231593;
    public static final int emojis_flags_sticker_27 = 2131231594;
    public static final int emojis_flags_sticker_28 = 2131231595;
    public static final int emojis_flags_sticker_29 = 2131231596;
    public static final int emojis_flags_sticker_30 = 2131231598;
    public static final int emojis_flags_sticker_31 = 2131231599;
    public static final int emojis_flags_sticker_32 = 2131231600;
    public static final int emojis_flags_sticker_33 = 2131231601;
    public static final int emojis_flags_sticker_34 = 2131231602;
    public static final int emojis_flags_sticker_35 = 2131231603;
    public static final int emojis_flags_sticker_36 = 2131231604;
    public static final int emojis_flags_sticker_37 = 2131231605;
    public static final int emojis_flags_sticker_38 = 2131231606;
    public static final int emojis_flags_sticker_39 = 2131231607;
    public static final int emojis_flags_sticker_40 = 2131231609;
    public static final int emojis_flags_sticker_41 = 2131231610;
    public static final int emojis_flags_sticker_42 = 2131231611;
    public static final int emojis_flags_sticker_43 = 2131231612;
    public static final int emojis_flags_sticker_44 = 2131231613;
    public static final int emojis_flags_sticker_45 = 2131231614;
    public static final int emojis_flags_sticker_46 = 2131231615;
    public static final int emojis_flags_sticker_47 = 2131231616;
    public static final int emojis_flags_sticker_48 = 2131231617;
    public static final int emojis_flags_sticker_49 = 2131231618;
    public static final int emojis_flags_sticker_50 = 2131231620;
    public static final int emojis_flags_sticker_51 = 2131231621;
    public static final int emojis_flags_sticker_52 = 2131231622;
    public static final int emojis_flags_sticker_53 = 2131231623;
    public static final int emojis_flags_sticker_54 = 2131231624;
    public static final int emojis_flags_sticker_55 = 2131231625;
    public static final int emojis_flags_sticker_56 = 2131231626;
    public static final int emojis_flags_sticker_57 = 2131231627;
    public static final int emojis_flags_sticker_58 = 2131231628;
    public static final int emojis_flags_sticker_59 = 2131231629;
    public static final int emojis_flags_sticker_60 = 2131231631;
    public static final int emojis_flags_sticker_61 = 2131231632;
    public static final int emojis_flags_sticker_62 = 2131231633;
    public static final int emojis_flags_sticker_63 = 2131231634;
    public static final int emojis_flags_sticker_64 = 2131231635;
    public static final int emojis_flags_sticker_65 = 2131231636;
    public static final int emojis_flags_sticker_66 = 2131231637;
    public static final int emojis_flags_sticker_67 = 2131231638;
    public static final int emojis_flags_sticker_68 = 2131231639;
    public static final int emojis_flags_sticker_69 = 2131231640;
    /**
     * _70 to _79, 2131231642 to 2131231651, are the highest two-digit flag names and so sit
     * between _7 and _8.
     */
    public static final int emojis_flags_sticker_70 = 2131231642;
    public static final int emojis_flags_sticker_71 = 2131231643;
    public static final int emojis_flags_sticker_72 = 2131231644;
    public static final int emojis_flags_sticker_73 = 2131231645;
    public static final int emojis_flags_sticker_74 = 2131231646;
    public static final int emojis_flags_sticker_75 = 2131231647;
    public static final int emojis_flags_sticker_76 = 2131231648;
    public static final int emojis_flags_sticker_77 = 2131231649;
    public static final int emojis_flags_sticker_78 = 2131231650;
    public static final int emojis_flags_sticker_79 = 2131231651;

    /**
     * This group has 36 constants, 2131231654 to 2131231689 with no gap; its suffixes are 1 to 5
     * and 8 to 38. The last two-digit name is _38, so _1, _2, _3 are eleven apart (2131231654,
     * 2131231665, 2131231676), and _4, _5, _8, _9 take 2131231686 to 2131231689.
     */
    public static final int emojis_food_drink_sticker_1 = 2131231654;
    public static final int emojis_food_drink_sticker_2 = 2131231665;
    public static final int emojis_food_drink_sticker_3 = 2131231676;
    public static final int emojis_food_drink_sticker_4 = 2131231686;
    public static final int emojis_food_drink_sticker_5 = 2131231687;
    /**
     * _8 = 2131231688 is one above _5 = 2131231687, since no name with suffix 6 or 7, and no
     * two-digit name from 40 up, sorts between them.
     */
    public static final int emojis_food_drink_sticker_8 = 2131231688;
    public static final int emojis_food_drink_sticker_9 = 2131231689;
    public static final int emojis_food_drink_sticker_10 = 2131231655;
    public static final int emojis_food_drink_sticker_11 = 2131231656;
    public static final int emojis_food_drink_sticker_12 = 2131231657;
    public static final int emojis_food_drink_sticker_13 = 2131231658;
    public static final int emojis_food_drink_sticker_14 = 2131231659;
    public static final int emojis_food_drink_sticker_15 = 2131231660;
    public static final int emojis_food_drink_sticker_16 = 2131231661;
    public static final int emojis_food_drink_sticker_17 = 2131231662;
    public static final int emojis_food_drink_sticker_18 = 2131231663;
    public static final int emojis_food_drink_sticker_19 = 2131231664;
    public static final int emojis_food_drink_sticker_20 = 2131231666;
    public static final int emojis_food_drink_sticker_21 = 2131231667;
    public static final int emojis_food_drink_sticker_22 = 2131231668;
    public static final int emojis_food_drink_sticker_23 = 2131231669;
    public static final int emojis_food_drink_sticker_24 = 2131231670;
    public static final int emojis_food_drink_sticker_25 = 2131231671;
    public static final int emojis_food_drink_sticker_26 = 2131231672;
    public static final int emojis_food_drink_sticker_27 = 2131231673;
    public static final int emojis_food_drink_sticker_28 = 2131231674;
    public static final int emojis_food_drink_sticker_29 = 2131231675;
    /**
     * _30 to _38 (2131231677 to 2131231685) are nine names, so _4 lands ten above _3 rather than
     * eleven.
     */
    public static final int emojis_food_drink_sticker_30 = 2131231677;
    public static final int emojis_food_drink_sticker_31 = 2131231678;
    public static final int emojis_food_drink_sticker_32 = 2131231679;
    public static final int emojis_food_drink_sticker_33 = 2131231680;
    public static final int emojis_food_drink_sticker_34 = 2131231681;
    public static final int emojis_food_drink_sticker_35 = 2131231682;
    public static final int emojis_food_drink_sticker_36 = 2131231683;
    public static final int emojis_food_drink_sticker_37 = 2131231684;
    public static final int emojis_food_drink_sticker_38 = 2131231685;

    /**
     * The 44 object stickers fill 2131231690 to 2131231733. _1 to _4 are eleven apart (2131231690,
     * 2131231701, 2131231712, 2131231723); _4 is followed only by _40 to _44, so _5 = 2131231729
     * is six above it, and _5 to _9 step by one to 2131231733.
     */
    public static final int emojis_objects_sticker_1 = 2131231690;
    public static final int emojis_objects_sticker_2 = 2131231701;
    public static final int emojis_objects_sticker_3 = 2131231712;
    public static final int emojis_objects_sticker_4 = 2131231723;
    public static final int emojis_objects_sticker_5 = 2131231729;
    public static final int emojis_objects_sticker_6 = 2131231730;
    public static final int emojis_objects_sticker_7 = 2131231731;
    public static final int emojis_objects_sticker_8 = 2131231732;
    public static final int emojis_objects_sticker_9 = 2131231733;
    /**
     * _10 to _19 hold 2131231691 to 2131231700, filling the step between _1 and _2.
     */
    public static final int emojis_objects_sticker_10 = 2131231691;
    public static final int emojis_objects_sticker_11 = 2131231692;
    public static final int emojis_objects_sticker_12 = 2131231693;
    public static final int emojis_objects_sticker_13 = 2131231694;
    public static final int emojis_objects_sticker_14 = 2131231695;
    public static final int emojis_objects_sticker_15 = 2131231696;
    public static final int emojis_objects_sticker_16 = 2131231697;
    public static final int emojis_objects_sticker_17 = 2131231698;
    public static final int emojis_objects_sticker_18 = 2131231699;
    public static final int emojis_objects_sticker_19 = 2131231700;
    public static final int emojis_objects_sticker_20 = 2131231702;
    public static final int emojis_objects_sticker_21 = 2131231703;
    public static final int emojis_objects_sticker_22 = 2131231704;
    public static final int emojis_objects_sticker_23 = 2131231705;
    public static final int emojis_objects_sticker_24 = 2131231706;
    public static final int emojis_objects_sticker_25 = 2131231707;
    public static final int emojis_objects_sticker_26 = 2131231708;
    public static final int emojis_objects_sticker_27 = 2131231709;
    public static final int emojis_objects_sticker_28 = 2131231710;
    public static final int emojis_objects_sticker_29 = 2131231711;
    public static final int emojis_objects_sticker_30 = 2131231713;
    public static final int emojis_objects_sticker_31 = 2131231714;
    public static final int emojis_objects_sticker_32 = 2131231715;
    public static final int emojis_objects_sticker_33 = 2131231716;
    public static final int emojis_objects_sticker_34 = 2131231717;
    public static final int emojis_objects_sticker_35 = 2131231718;
    public static final int emojis_objects_sticker_36 = 2131231719;
    public static final int emojis_objects_sticker_37 = 2131231720;
    public static final int emojis_objects_sticker_38 = 2131231721;
    public static final int emojis_objects_sticker_39 = 2131231722;
    /**
     * _40 to _44 (2131231724 to 2131231728) are the five names between _4 and _5.
     */
    public static final int emojis_objects_sticker_40 = 2131231724;
    public static final int emojis_objects_sticker_41 = 2131231725;
    public static final int emojis_objects_sticker_42 = 2131231726;
    public static final int emojis_objects_sticker_43 = 2131231727;
    public static final int emojis_objects_sticker_44 = 2131231728;

    /**
     * The 85 symbol stickers fill 2131231734 to 2131231818. _1 to _8 are eleven apart up to _8 =
     * 2131231811; since only _80 to _85 follow _8, _9 = 2131231818 is seven above it.
     */
    public static final int emojis_symbols_sticker_1 = 2131231734;
    public static final int emojis_symbols_sticker_2 = 2131231745;
    public static final int emojis_symbols_sticker_3 = 2131231756;
    public static final int emojis_symbols_sticker_4 = 2131231767;
    public static final int emojis_symbols_sticker_5 = 2131231778;
    public static final int emojis_symbols_sticker_6 = 2131231789;
    public static final int emojis_symbols_sticker_7 = 2131231800;
    public static final int emojis_symbols_sticker_8 = 2131231811;
    public static final int emojis_symbols_sticker_9 = 2131231818;
    /**
     * _10 = 2131231735 directly follows _1 = 2131231734, and _10 to _19 run on to 2131231744
     * before _2 = 2131231745.
     */
    public static final int emojis_symbols_sticker_10 = 2131231735;
    public static final int emojis_symbols_sticker_11 = 2131231736;
    public static final int emojis_symbols_sticker_12 = 2131231737;
    public static final int emojis_symbols_sticker_13 = 2131231738;
    public static final int emojis_symbols_sticker_14 = 2131231739;
    public static final int emojis_symbols_sticker_15 = 2131231740;
    public static final int emojis_symbols_sticker_16 = 2131231741;
    public static final int emojis_symbols_sticker_17 = 2131231742;
    public static final int emojis_symbols_sticker_18 = 2131231743;
    public static final int emojis_symbols_sticker_19 = 2131231744;
    public static final int emojis_symbols_sticker_20 = 2131231746;
    public static final int emojis_symbols_sticker_21 = 2131231747;
    public static final int emojis_symbols_sticker_22 = 2131231748;
    public static final int emojis_symbols_sticker_23 = 2131231749;
    public static final int emojis_symbols_sticker_24 = 2131231750;
    public static final int emojis_symbols_sticker_25 = 2131231751;
    public static final int emojis_symbols_sticker_26 = 2131231752;
    public static final int emojis_symbols_sticker_27 = 2131231753;
    public static final int emojis_symbols_sticker_28 = 2131231754;
    public static final int emojis_symbols_sticker_29 = 2131231755;
    public static final int emojis_symbols_sticker_30 = 2131231757;
    public static final int emojis_symbols_sticker_31 = 2131231758;
    public static final int emojis_symbols_sticker_32 = 2131231759;
    public static final int emojis_symbols_sticker_33 = 2131231760;
    public static final int emojis_symbols_sticker_34 = 2131231761;
    public static final int emojis_symbols_sticker_35 = 2131231762;
    public static final int emojis_symbols_sticker_36 = 2131231763;
    public static final int emojis_symbols_sticker_37 = 2131231764;
    public static final int emojis_symbols_sticker_38 = 2131231765;
    public static final int emojis_symbols_sticker_39 = 2131231766;
    public static final int emojis_symbols_sticker_40 = 2131231768;
    public static final int emojis_symbols_sticker_41 = 2131231769;
    public static final int emojis_symbols_sticker_42 = 2131231770;
    public static final int emojis_symbols_sticker_43 = 2131231771;
    public static final int emojis_symbols_sticker_44 = 2131231772;
    public static final int emojis_symbols_sticker_45 = 2131231773;
    public static final int emojis_symbols_sticker_46 = 2131231774;
    public static final int emojis_symbols_sticker_47 = 2131231775;
    public static final int emojis_symbols_sticker_48 = 2131231776;
    public static final int emojis_symbols_sticker_49 = 2131231777;
    public static final int emojis_symbols_sticker_50 = 2131231779;
    public static final int emojis_symbols_sticker_51 = 2131231780;
    public static final int emojis_symbols_sticker_52 = 2131231781;
    public static final int emojis_symbols_sticker_53 = 2131231782;
    public static final int emojis_symbols_sticker_54 = 2131231783;
    public static final int emojis_symbols_sticker_55 = 2131231784;
    public static final int emojis_symbols_sticker_56 = 2131231785;
    public static final int emojis_symbols_sticker_57 = 2131231786;
    public static final int emojis_symbols_sticker_58 = 2131231787;
    public static final int emojis_symbols_sticker_59 = 2131231788;
    public static final int emojis_symbols_sticker_60 = 2131231790;
    public static final int emojis_symbols_sticker_61 = 2131231791;
    public static final int emojis_symbols_sticker_62 = 2131231792;
    public static final int emojis_symbols_sticker_63 = 2131231793;
    public static final int emojis_symbols_sticker_64 = 2131231794;
    public static final int emojis_symbols_sticker_65 = 2131231795;
    public static final int emojis_symbols_sticker_66 = 2131231796;
    public static final int emojis_symbols_sticker_67 = 2131231797;
    public static final int emojis_symbols_sticker_68 = 2131231798;
    public static final int emojis_symbols_sticker_69 = 2131231799;
    public static final int emojis_symbols_sticker_70 = 2131231801;
    public static final int emojis_symbols_sticker_71 = 2131231802;
    public static final int emojis_symbols_sticker_72 = 2131231803;
    public static final int emojis_symbols_sticker_73 = 2131231804;
    public static final int emojis_symbols_sticker_74 = 2131231805;
    public static final int emojis_symbols_sticker_75 = 2131231806;
    public static final int emojis_symbols_sticker_76 = 2131231807;
    public static final int emojis_symbols_sticker_77 = 2131231808;
    public static final int emojis_symbols_sticker_78 = 2131231809;
    public static final int emojis_symbols_sticker_79 = 2131231810;
    /**
     * _80 to _85, six names, use 2131231812 to 2131231817, the last values before _9.
     */
    public static final int emojis_symbols_sticker_80 = 2131231812;
    public static final int emojis_symbols_sticker_81 = 2131231813;
    public static final int emojis_symbols_sticker_82 = 2131231814;
    public static final int emojis_symbols_sticker_83 = 2131231815;
    public static final int emojis_symbols_sticker_84 = 2131231816;
    public static final int emojis_symbols_sticker_85 = 2131231817;

    /**
     * This group has 58 constants, 2131231819 to 2131231876 with no gap; suffixes run 1 to 30 and
     * 33 to 60. _1, _2, _3 are eleven apart (2131231819, 2131231830, 2131231841); _3 is followed
     * by _30 and _33 to _39, eight names, so _4 = 2131231850 is nine above _3.
     */
    public static final int emojis_travel_places_sticker_1 = 2131231819;
    public static final int emojis_travel_places_sticker_2 = 2131231830;
    public static final int emojis_travel_places_sticker_3 = 2131231841;
    public static final int emojis_travel_places_sticker_4 = 2131231850;
    public static final int emojis_travel_places_sticker_5 = 2131231861;
    public static final int emojis_travel_places_sticker_6 = 2131231872;
    public static final int emojis_travel_places_sticker_7 = 2131231874;
    public static final int emojis_travel_places_sticker_8 = 2131231875;
    public static final int emojis_travel_places_sticker_9 = 2131231876;
    public static final int emojis_travel_places_sticker_10 = 2131231820;
    public static final int emojis_travel_places_sticker_11 = 2131231821;
    public static final int emojis_travel_places_sticker_12 = 2131231822;
    public static final int emojis_travel_places_sticker_13 = 2131231823;
    public static final int emojis_travel_places_sticker_14 = 2131231824;
    public static final int emojis_travel_places_sticker_15 = 2131231825;
    public static final int emojis_travel_places_sticker_16 = 2131231826;
    public static final int emojis_travel_places_sticker_17 = 2131231827;
    public static final int emojis_travel_places_sticker_18 = 2131231828;
    public static final int emojis_travel_places_sticker_19 = 2131231829;
    public static final int emojis_travel_places_sticker_20 = 2131231831;
    public static final int emojis_travel_places_sticker_21 = 2131231832;
    public static final int emojis_travel_places_sticker_22 = 2131231833;
    public static final int emojis_travel_places_sticker_23 = 2131231834;
    public static final int emojis_travel_places_sticker_24 = 2131231835;
    public static final int emojis_travel_places_sticker_25 = 2131231836;
    public static final int emojis_travel_places_sticker_26 = 2131231837;
    public static final int emojis_travel_places_sticker_27 = 2131231838;
    public static final int emojis_travel_places_sticker_28 = 2131231839;
    public static final int emojis_travel_places_sticker_29 = 2131231840;
    public static final int emojis_travel_places_sticker_30 = 2131231842;
    /**
     * _30 = 2131231842 is followed directly by _33 = 2131231843, since no _31 or _32 name sorts
     * between them.
     */
    public static final int emojis_travel_places_sticker_33 = 2131231843;
    public static final int emojis_travel_places_sticker_34 = 2131231844;
    public static final int emojis_travel_places_sticker_35 = 2131231845;
    public static final int emojis_travel_places_sticker_36 = 2131231846;
    public static final int emojis_travel_places_sticker_37 = 2131231847;
    public static final int emojis_travel_places_sticker_38 = 2131231848;
    public static final int emojis_travel_places_sticker_39 = 2131231849;
    public static final int emojis_travel_places_sticker_40 = 2131231851;
    public static final int emojis_travel_places_sticker_41 = 2131231852;
    public static final int emojis_travel_places_sticker_42 = 2131231853;
    public static final int emojis_travel_places_sticker_43 = 2131231854;
    public static final int emojis_travel_places_sticker_44 = 2131231855;
    public static final int emojis_travel_places_sticker_45 = 2131231856;
    public static final int emojis_travel_places_sticker_46 = 2131231857;
    public static final int emojis_travel_places_sticker_47 = 2131231858;
    public static final int emojis_travel_places_sticker_48 = 2131231859;
    public static final int emojis_travel_places_sticker_49 = 2131231860;
    public static final int emojis_travel_places_sticker_50 = 2131231862;
    public static final int emojis_travel_places_sticker_51 = 2131231863;
    public static final int emojis_travel_places_sticker_52 = 2131231864;
    public static final int emojis_travel_places_sticker_53 = 2131231865;
    public static final int emojis_travel_places_sticker_54 = 2131231866;
    public static final int emojis_travel_places_sticker_55 = 2131231867;
    public static final int emojis_travel_places_sticker_56 = 2131231868;
    public static final int emojis_travel_places_sticker_57 = 2131231869;
    public static final int emojis_travel_places_sticker_58 = 2131231870;
    public static final int emojis_travel_places_sticker_59 = 2131231871;
    /**
     * _60 = 2131231873 is the only two-digit name after _6 = 2131231872, so _7, _8 and _9 take
     * 2131231874 to 2131231876.
     */
    public static final int emojis_travel_places_sticker_60 = 2131231873;


    /**
     * The 30 grime_art stickers fill 2131231884 to 2131231913, eight above the last travel value
     * 2131231876. With _30 the only name after _3, the values run _1 = 2131231884, _2 = 2131231895
     * (ten two-digit names between), _3 = 2131231906, _30 = 2131231907, then _4 to _9 as
     * 2131231908 to 2131231913.
     */
    public static final int grime_art_sticker_1 = 2131231884;
    public static final int grime_art_sticker_2 = 2131231895;
    public static final int grime_art_sticker_3 = 2131231906;
    public static final int grime_art_sticker_4 = 2131231908;
    public static final int grime_art_sticker_5 = 2131231909;
    public static final int grime_art_sticker_6 = 2131231910;
    public static final int grime_art_sticker_7 = 2131231911;
    public static final int grime_art_sticker_8 = 2131231912;
    public static final int grime_art_sticker_9 = 2131231913;
    public static final int grime_art_sticker_10 = 2131231885;
    public static final int grime_art_sticker_11 = 2131231886;
    public static final int grime_art_sticker_12 = 2131231887;
    public static final int grime_art_sticker_13 = 2131231888;
    public static final int grime_art_sticker_14 = 2131231889;
    public static final int grime_art_sticker_15 = 2131231890;
    public static final int grime_art_sticker_16 = 2131231891;
    public static final int grime_art_sticker_17 = 2131231892;
    public static final int grime_art_sticker_18 = 2131231893;
    public static final int grime_art_sticker_19 = 2131231894;
    public static final int grime_art_sticker_20 = 2131231896;
    public static final int grime_art_sticker_21 = 2131231897;
    public static final int grime_art_sticker_22 = 2131231898;
    public static final int grime_art_sticker_23 = 2131231899;
    public static final int grime_art_sticker_24 = 2131231900;
    public static final int grime_art_sticker_25 = 2131231901;
    public static final int grime_art_sticker_26 = 2131231902;
    public static final int grime_art_sticker_27 = 2131231903;
    public static final int grime_art_sticker_28 = 2131231904;
    public static final int grime_art_sticker_29 = 2131231905;
    public static final int grime_art_sticker_30 = 2131231907;

    /**
     * The ic_ constants are not consecutive: 2131231919, 2131231926 to 2131231931, 2131231936,
     * 2131231937, 2131231967, 2131231968, 2131231971 to 2131231973, 2131231978 to 2131231981 and
     * 2131231992. They still rise with the name text, so ic_arrow_back_black_24 holds the lowest
     * value and ic_search_black_24 the highest.
     */
    public static final int ic_arrow_back_black_24 = 2131231919;

    /**
     * Six call constants, 2131231926 to 2131231931; each base name comes directly before its _low
     * form, and ic_call_answer_low precedes ic_call_answer_video because 'l' sorts before 'v'.
     */
    public static final int ic_call_answer = 2131231926;
    public static final int ic_call_answer_low = 2131231927;
    public static final int ic_call_answer_video = 2131231928;
    public static final int ic_call_answer_video_low = 2131231929;
    public static final int ic_call_decline = 2131231930;
    public static final int ic_call_decline_low = 2131231931;

    /**
     * ic_clear_black_24 (2131231936) ranks before ic_clock_black_24dp (2131231937) because 'cle'
     * sorts before 'clo'.
     */
    public static final int ic_clear_black_24 = 2131231936;

    public static final int ic_clock_black_24dp = 2131231937;

    public static final int ic_keyboard_black_24dp = 2131231967;

    public static final int ic_launcher = 2131231968;

    /**
     * The ic_m3_ names (2131231971 to 2131231973) rank before the ic_mtrl_ names (2131231978 to
     * 2131231981) because the digit '3', code 51, sorts before the letter 't'.
     */
    public static final int ic_m3_chip_check = 2131231971;
    public static final int ic_m3_chip_checked_circle = 2131231972;
    public static final int ic_m3_chip_close = 2131231973;

    /**
     * ic_mtrl_checked_circle precedes the ic_mtrl_chip_ names since 'che' sorts before 'chi';
     * among the chip names, checked_black, checked_circle and close_circle follow in text order.
     */
    public static final int ic_mtrl_checked_circle = 2131231978;
    public static final int ic_mtrl_chip_checked_black = 2131231979;
    public static final int ic_mtrl_chip_checked_circle = 2131231980;
    public static final int ic_mtrl_chip_close_circle = 2131231981;

    public static final int ic_search_black_24 = 2131231992;


    /**
     * The 30 love_air1 constants fill 2131232044 to 2131232073 in the same shape as grime_art: _2
     * = _1 + 11, _3 = _2 + 11 = 2131232066, _30 = 2131232067, then _4 to _9 step by one to
     * 2131232073. The '1' in love_air1 is shared by every name here, so only the suffix after it
     * sets their order.
     */
    public static final int love_air1_1 = 2131232044;
    public static final int love_air1_2 = 2131232055;
    public static final int love_air1_3 = 2131232066;
    public static final int love_air1_4 = 2131232068;
    public static final int love_air1_5 = 2131232069;
    public static final int love_air1_6 = 2131232070;
    public static final int love_air1_7 = 2131232071;
    public static final int love_air1_8 = 2131232072;
    public static final int love_air1_9 = 2131232073;
    public static final int love_air1_10 = 2131232045;
    public static final int love_air1_11 = 2131232046;
    public static final int love_air1_12 = 2131232047;
    public static final int love_air1_13 = 2131232048;
    public static final int love_air1_14 = 2131232049;
    public static final int love_air1_15 = 2131232050;
    public static final int love_air1_16 = 2131232051;
    public static final int love_air1_17 = 2131232052;
    public static final int love_air1_18 = 2131232053;
    public static final int love_air1_19 = 2131232054;
    public static final int love_air1_20 = 2131232056;
    public static final int love_air1_21 = 2131232057;
    public static final int love_air1_22 = 2131232058;
    public static final int love_air1_23 = 2131232059;
    public static final int love_air1_24 = 2131232060;
    public static final int love_air1_25 = 2131232061;
    public static final int love_air1_26 = 2131232062;
    public static final int love_air1_27 = 2131232063;
    public static final int love_air1_28 = 2131232064;
    public static final int love_air1_29 = 2131232065;
    /**
     * _30 = 2131232067 sits right after _3 = 2131232066 and before _4 = 2131232068, since '_30'
     * extends '_3'.
     */
    public static final int love_air1_30 = 2131232067;


    /**
     * Eleven m3_ constants, 2131232074 to 2131232084, starting right after love_air1_9 =
     * 2131232073, because 'l' sorts before 'm'.
     */
    public static final int m3_appbar_background = 2131232074;
    public static final int m3_avd_hide_password = 2131232075;
    public static final int m3_avd_show_password = 2131232076;
    public static final int m3_password_eye = 2131232077;
    public static final int m3_popupmenu_background_overlay = 2131232078;
    public static final int m3_radiobutton_ripple = 2131232079;
    public static final int m3_selection_control_ripple = 2131232080;
    public static final int m3_tabs_background = 2131232081;
    /**
     * The four m3_tabs_ names rank background, line_indicator, rounded_line_indicator,
     * transparent_background, by the first word after m3_tabs_.
     */
    public static final int m3_tabs_line_indicator = 2131232082;
    public static final int m3_tabs_rounded_line_indicator = 2131232083;
    public static final int m3_tabs_transparent_background = 2131232084;

    /**
     * The material_ values start at 2131232086, two above m3_tabs_transparent_background =
     * 2131232084, and run without a gap to 2131232095; 'm3' sorts before 'material' because the
     * digit '3' comes before 'a'.
     */
    public static final int material_cursor_drawable = 2131232086;
    public static final int material_ic_calendar_black_24dp = 2131232087;
    public static final int material_ic_clear_black_24dp = 2131232088;
    public static final int material_ic_edit_black_24dp = 2131232089;
    /**
     * The four keyboard-arrow names sort left, next, previous, right, giving 2131232090 to
     * 2131232093 in that order rather than pairing left with right.
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232090;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232091;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232092;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232093;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232094;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232095;

    /**
     * The mtrl_ block runs 2131232096 to 2131232132 with no gap, 37 constants across the blank
     * line, and follows material_ because 'mtrl' sorts after 'material' at the second letter.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232096;
    /**
     * mtrl_checkbox_button (2131232097) precedes every longer name that starts with it; among
     * those, _checked_unchecked (2131232098) comes before the seven _icon names (2131232099 to
     * 2131232105), which come before _unchecked_checked (2131232106), as 'c' < 'i' < 'u'.
     */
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
    /**
     * Drop_down precedes drop_up ('d' before 'u'), and the mtrl_ic_ names that follow rank cancel,
     * check_mark, checkbox_checked, checkbox_unchecked, error, indeterminate; check_mark comes
     * before checkbox because the underscore, code 95, sorts before 'b', code 98.
     */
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

    /**
     * No value is skipped across the blank line: mtrl_popupmenu_background_overlay is 2131232119
     * and this is 2131232120. Each thumb name ranks directly after any name it extends, so
     * mtrl_switch_thumb_checked (2131232121) comes before mtrl_switch_thumb_checked_pressed
     * (2131232122).
     */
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
    /**
     * mtrl_switch_track (2131232130) ranks after all ten thumb names since 'thumb' sorts before
     * 'track', and mtrl_switch_track_decoration extends it, taking the next value.
     */
    public static final int mtrl_switch_track = 2131232130;
    public static final int mtrl_switch_track_decoration = 2131232131;
    public static final int mtrl_tabs_default_indicator = 2131232132;

    /**
     * navigation_empty_icon is 2131232134, two above mtrl_tabs_default_indicator = 2131232132; the
     * twelve constants after it, eleven notification_ names and notify_panel_notification_icon_bg,
     * run 2131232135 to 2131232146 with no gap.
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
    /**
     * 'notification' and 'notify' first differ at the sixth letter, 'i' before 'y', so this
     * constant, 2131232146, follows all notification_ names.
     */
    public static final int notify_panel_notification_icon_bg = 2131232146;

    /**
     * These three values are not consecutive: test_level_drawable = 2131232168 is 22 above
     * notify_panel_notification_icon_bg, and the tooltip pair, 2131232170 and 2131232171, is two
     * above it, dark before light.
     */
    public static final int test_level_drawable = 2131232168;
    public static final int tooltip_frame_dark = 2131232170;
    public static final int tooltip_frame_light = 2131232171;

    /**
     * The 30 watercolor1 stickers fill 2131232262 to 2131232291, 91 above tooltip_frame_light, in
     * the same shape as love_air1 and grime_art: _1 = 2131232262, _2 = 2131232273, _3 =
     * 2131232284, _30 = 2131232285, then _4 to _9 as 2131232286 to 2131232291.
     */
    public static final int watercolor1_sticker_1 = 2131232262;
    public static final int watercolor1_sticker_2 = 2131232273;
    public static final int watercolor1_sticker_3 = 2131232284;
    public static final int watercolor1_sticker_4 = 2131232286;
    public static final int watercolor1_sticker_5 = 2131232287;
    public static final int watercolor1_sticker_6 = 2131232288;
    public static final int watercolor1_sticker_7 = 2131232289;
    public static final int watercolor1_sticker_8 = 2131232290;
    public static final int watercolor1_sticker_9 = 2131232291;
    /**
     * _10 to _19 hold 2131232263 to 2131232272 and so sort between _1 and _2.
     */
    public static final int watercolor1_sticker_10 = 2131232263;
    public static final int watercolor1_sticker_11 = 2131232264;
    public static final int watercolor1_sticker_12 = 2131232265;
    public static final int watercolor1_sticker_13 = 2131232266;
    public static final int watercolor1_sticker_14 = 2131232267;
    public static final int watercolor1_sticker_15 = 2131232268;
    public static final int watercolor1_sticker_16 = 2131232269;
    public static final int watercolor1_sticker_17 = 2131232270;
    public static final int watercolor1_sticker_18 = 2131232271;
    public static final int watercolor1_sticker_19 = 2131232272;
    public static final int watercolor1_sticker_20 = 2131232274;
    public static final int watercolor1_sticker_21 = 2131232275;
    public static final int watercolor1_sticker_22 = 2131232276;
    public static final int watercolor1_sticker_23 = 2131232277;
    public static final int watercolor1_sticker_24 = 2131232278;
    public static final int watercolor1_sticker_25 = 2131232279;
    public static final int watercolor1_sticker_26 = 2131232280;
    public static final int watercolor1_sticker_27 = 2131232281;
    public static final int watercolor1_sticker_28 = 2131232282;
    public static final int watercolor1_sticker_29 = 2131232283;
    /**
     * _30 = 2131232285 is the last declared constant but not the largest value; the largest in the
     * class is watercolor1_sticker_9 = 2131232291, still well below the int maximum 2147483647.
     */
    public static final int watercolor1_sticker_30 = 2131232285;
}
