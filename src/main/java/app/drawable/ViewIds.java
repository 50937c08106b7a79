/*
 * Declares a flat table of named int constants and nothing else: there are no methods, no mutable
 * state and no instance is needed. Every value shares the high 16 bits 0x7f0a, and the low 16 bits
 * rise with each declaration, from 0x0001 for BOTTOM_END to 0x0381 for x_right, so no two fields
 * hold the same number. Names are laid out in String.compareTo order, which puts upper-case
 * letters first and places '_' after them but before lower-case letters. Each field is a
 * compile-time constant, so javac copies its number into every class that reads it, and a class
 * sees a changed value only after it is recompiled.
 */
package app.drawable;

/**
 * Final, so it cannot be subclassed; callers read the fields statically, for example
 * ViewIds.TOP_START, and no code here needs an instance.
 */
public final class ViewIds {
    /**
     * Lowest value in the class: 0x7f0a0001 is 2131361793 in decimal, which is what
     * Integer.toString or string concatenation prints, while Integer.toHexString gives 7f0a0001.
     * The top byte 0x7f is below 0x80, so the sign bit is clear and every value here is a positive
     * int.
     */
    public static final int BOTTOM_END = 0x7f0a0001;

    public static final int BOTTOM_START = 0x7f0a0002;

    /**
     * Values skip from 0x0002 to 0x0006, so 0x7f0a0003 through 0x7f0a0005 are held by no field
     * here; a lookup or switch over these constants matches nothing for such a number.
     */
    public static final int NO_DEBUG = 0x7f0a0006;

    /**
     * 0x7f0a0007 is also unassigned, between NO_DEBUG and this entry.
     */
    public static final int SHOW_ALL = 0x7f0a0008;

    public static final int SHOW_PATH = 0x7f0a0009;

    /**
     * Hex digit a is 10, so 0x7f0a000a follows SHOW_PATH at 0x7f0a0009 directly; 0x000b is then
     * skipped before TOP_END.
     */
    public static final int SHOW_PROGRESS = 0x7f0a000a;

    public static final int TOP_END = 0x7f0a000c;

    /**
     * Last all-capital name: String.compareTo ranks 'A' to 'Z' (0x41 to 0x5A) below 'a' to 'z'
     * (0x61 to 0x7A), so TOP_START comes before accelerate even though T is later in the alphabet.
     * Its low half, 0x000d, is 13 in decimal.
     */
    public static final int TOP_START = 0x7f0a000d;

    /**
     * These are constant expressions, so they may serve as case labels in a switch; since the
     * values rise strictly from one field to the next, two such labels taken from this class can
     * never collide.
     */
    public static final int accelerate = 0x7f0a000e;

    /**
     * The numbered names from here to accessibility_custom_action_9 are sorted as text, not as
     * numbers: _1 is followed by _10 through _19, and only then by _2. Code that needs the entry
     * for index n must name the field; adding n to accessibility_custom_action_0 is wrong, since
     * 0x7f0a0010 + 2 gives 0x7f0a0012, which is accessibility_custom_action_10.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a000f;

    public static final int accessibility_custom_action_0 = 0x7f0a0010;

    public static final int accessibility_custom_action_1 = 0x7f0a0011;

    public static final int accessibility_custom_action_10 = 0x7f0a0012;

    public static final int accessibility_custom_action_11 = 0x7f0a0013;

    public static final int accessibility_custom_action_12 = 0x7f0a0014;

    public static final int accessibility_custom_action_13 = 0x7f0a0015;

    public static final int accessibility_custom_action_14 = 0x7f0a0016;

    public static final int accessibility_custom_action_15 = 0x7f0a0017;

    public static final int accessibility_custom_action_16 = 0x7f0a0018;

    public static final int accessibility_custom_action_17 = 0x7f0a0019;

    public static final int accessibility_custom_action_18 = 0x7f0a001a;

    public static final int accessibility_custom_action_19 = 0x7f0a001b;

    /**
     * _2 lands at 0x7f0a001c, one past _19 at 0x7f0a001b, matching the text order described above.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a001c;

    public static final int accessibility_custom_action_20 = 0x7f0a001d;

    public static final int accessibility_custom_action_21 = 0x7f0a001e;

    public static final int accessibility_custom_action_22 = 0x7f0a001f;

    public static final int accessibility_custom_action_23 = 0x7f0a0020;

    public static final int accessibility_custom_action_24 = 0x7f0a0021;

    public static final int accessibility_custom_action_25 = 0x7f0a0022;

    public static final int accessibility_custom_action_26 = 0x7f0a0023;

    public static final int accessibility_custom_action_27 = 0x7f0a0024;

    public static final int accessibility_custom_action_28 = 0x7f0a0025;

    public static final int accessibility_custom_action_29 = 0x7f0a0026;

    /**
     * _3 at 0x7f0a0027 follows _29 at 0x7f0a0026; the same pattern repeats when _4 follows _31.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0027;

    public static final int accessibility_custom_action_30 = 0x7f0a0028;

    public static final int accessibility_custom_action_31 = 0x7f0a0029;

    public static final int accessibility_custom_action_4 = 0x7f0a002a;

    public static final int accessibility_custom_action_5 = 0x7f0a002b;

    public static final int accessibility_custom_action_6 = 0x7f0a002c;

    public static final int accessibility_custom_action_7 = 0x7f0a002d;

    public static final int accessibility_custom_action_8 = 0x7f0a002e;

    /**
     * The 32 numbered entries fill 0x0010 through 0x002f with no gap, ending here.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a002f;

    /**
     * actionDown, actionDownUp and actionUp come before action_bar because, after the shared
     * prefix action, 'D' (0x44) and 'U' (0x55) rank below '_' (0x5F). A new name placed by the
     * same rule keeps declaration order and value order matched.
     */
    public static final int actionDown = 0x7f0a0030;

    public static final int actionDownUp = 0x7f0a0031;

    public static final int actionUp = 0x7f0a0032;

    public static final int action_bar = 0x7f0a0033;

    public static final int action_bar_activity_content = 0x7f0a0034;

    public static final int action_bar_container = 0x7f0a0035;

    public static final int action_bar_root = 0x7f0a0036;

    public static final int action_bar_spinner = 0x7f0a0037;

    public static final int action_bar_subtitle = 0x7f0a0038;

    public static final int action_bar_title = 0x7f0a0039;

    public static final int action_container = 0x7f0a003a;

    public static final int action_context_bar = 0x7f0a003b;

    public static final int action_divider = 0x7f0a003c;

    public static final int action_image = 0x7f0a003d;

    public static final int action_menu_divider = 0x7f0a003e;

    public static final int action_menu_presenter = 0x7f0a003f;

    public static final int action_mode_bar = 0x7f0a0040;

    public static final int action_mode_bar_stub = 0x7f0a0041;

    public static final int action_mode_close_button = 0x7f0a0042;

    /**
     * 0x7f0a0043 is skipped between action_mode_close_button and this entry.
     */
    public static final int action_text = 0x7f0a0044;

    public static final int actions = 0x7f0a0045;

    public static final int activity_chooser_view_content = 0x7f0a0046;

    public static final int ad_badge = 0x7f0a0047;

    /**
     * Values jump from 0x0047 to 0x004c, leaving 0x0048 through 0x004b unassigned; add is a prefix
     * of addTextControllerView, and the shorter string sorts first.
     */
    public static final int add = 0x7f0a004c;

    public static final int addTextControllerView = 0x7f0a004d;

    public static final int adjust = 0x7f0a004f;

    public static final int adjust_height = 0x7f0a0050;

    public static final int adjust_width = 0x7f0a0051;

    /**
     * The widest gap so far: adjust_width ends at 0x7f0a0051 and the next value is 0x7f0a007c, so
     * 0x0052 through 0x007b, 42 numbers, are held by no field here.
     */
    public static final int alertTitle = 0x7f0a007c;

    public static final int aligned = 0x7f0a007d;

    public static final int allStates = 0x7f0a007f;

    public static final int animateToEnd = 0x7f0a0081;

    public static final int animateToStart = 0x7f0a0082;

    public static final int antiClockwise = 0x7f0a0084;

    public static final int anticipate = 0x7f0a0085;

    /**
     * appBarLayout comes before the appinstall names because, after the common prefix app, 'B'
     * (0x42) ranks below 'i' (0x69).
     */
    public static final int appBarLayout = 0x7f0a0086;

    public static final int appinstall_app_icon = 0x7f0a0089;

    public static final int appinstall_body = 0x7f0a008a;

    public static final int appinstall_call_to_action = 0x7f0a008b;

    public static final int appinstall_headline = 0x7f0a008c;

    public static final int appinstall_media = 0x7f0a008d;

    /**
     * 0x008e through 0x009f, 18 numbers, are skipped before this value.
     */
    public static final int applyButton = 0x7f0a00a0;

    public static final int arc = 0x7f0a00a1;

    public static final int asConfigured = 0x7f0a00a2;

    public static final int async = 0x7f0a00a3;

    public static final int auto = 0x7f0a00a4;

    public static final int autoComplete = 0x7f0a00a5;

    public static final int autoCompleteToEnd = 0x7f0a00a6;

    public static final int autoCompleteToStart = 0x7f0a00a7;

    /**
     * 0x00a8 through 0x00ad are unassigned; values resume at 0x00ae.
     */
    public static final int barrier = 0x7f0a00ae;

    public static final int baseline = 0x7f0a00af;

    public static final int bestChoice = 0x7f0a00b2;

    public static final int blocking = 0x7f0a00b3;

    public static final int border = 0x7f0a00b4;

    public static final int border_apply = 0x7f0a00b5;

    public static final int border_container = 0x7f0a00b6;

    public static final int border_seekbar = 0x7f0a00b7;

    public static final int border_title = 0x7f0a00b8;

    public static final int bottom = 0x7f0a00b9;

    public static final int bottomSheetRoot = 0x7f0a00ba;

    public static final int bottom_to_top = 0x7f0a00bb;

    public static final int bounce = 0x7f0a00bc;

    /**
     * After bounce at 0x00bc, the three values 0x00bd to 0x00bf are held by no field here.
     */
    public static final int browser_actions_header_text = 0x7f0a00c0;

    public static final int browser_actions_menu_item_icon = 0x7f0a00c1;

    public static final int browser_actions_menu_item_text = 0x7f0a00c2;

    public static final int browser_actions_menu_items = 0x7f0a00c3;

    public static final int browser_actions_menu_view = 0x7f0a00c4;

    public static final int brush_add = 0x7f0a00c5;

    public static final int brush_delete = 0x7f0a00c6;

    public static final int btnGoPlayStore = 0x7f0a00c7;

    public static final int btnGoStore = 0x7f0a00c8;

    public static final int btnInstall = 0x7f0a00c9;

    public static final int btnPrimary = 0x7f0a00cb;

    public static final int btnPurchase = 0x7f0a00cc;

    public static final int btnRate = 0x7f0a00cd;

    public static final int btnSecondary = 0x7f0a00ce;

    /**
     * btnUpdateNow precedes btn_cancel because, after btn, 'U' (0x55) ranks below '_' (0x5F);
     * 0x00cf just before this value is unassigned.
     */
    public static final int btnUpdateNow = 0x7f0a00d0;

    /**
     * 0x00d1 and 0x00d2 are unassigned between btnUpdateNow and this entry.
     */
    public static final int btn_cancel = 0x7f0a00d3;

    public static final int buttonPanel = 0x7f0a00d4;

    public static final int callMeasure = 0x7f0a00d6;

    public static final int cancelButton = 0x7f0a00d8;

    public static final int cancel_button = 0x7f0a00d9;

    public static final int cardView = 0x7f0a00da;

    public static final int carryVelocity = 0x7f0a00db;

    public static final int center = 0x7f0a00dc;

    public static final int centerCrop = 0x7f0a00dd;

    public static final int centerInside = 0x7f0a00de;

    /**
     * 0x00df and 0x00e0 are skipped; chain and chain2 then take consecutive values, the shorter
     * name first.
     */
    public static final int chain = 0x7f0a00e1;

    public static final int chain2 = 0x7f0a00e2;

    public static final int checkbox = 0x7f0a00e4;

    public static final int checked = 0x7f0a00e5;

    public static final int chronometer = 0x7f0a00e6;

    public static final int circle_center = 0x7f0a00e7;

    public static final int clear_text = 0x7f0a00e8;

    public static final int clockwise = 0x7f0a00eb;

    public static final int closest = 0x7f0a00ec;

    public static final int colorRecyclerView = 0x7f0a00ee;

    public static final int colorViewRelativeLayout = 0x7f0a00ef;

    public static final int compress = 0x7f0a00f0;

    public static final int confirm_button = 0x7f0a00f1;

    public static final int constraint = 0x7f0a00f2;

    public static final int container = 0x7f0a00f4;

    public static final int containerStickerMarket = 0x7f0a00f5;

    public static final int containerSubscription = 0x7f0a00f6;

    public static final int content = 0x7f0a00f7;

    public static final int contentPanel = 0x7f0a00f8;

    public static final int contiguous = 0x7f0a00f9;

    public static final int continuousVelocity = 0x7f0a00fa;

    public static final int coordinator = 0x7f0a00fb;

    public static final int cos = 0x7f0a00fc;

    public static final int counterclockwise = 0x7f0a00fd;

    public static final int cradle = 0x7f0a00fe;

    /**
     * 0x00ff through 0x0101 are unassigned; this entry resumes at 0x0102, which is 258 in decimal.
     */
    public static final int crop_banner_layout = 0x7f0a0102;

    public static final int currentState = 0x7f0a0103;

    public static final int custom = 0x7f0a0104;

    public static final int customPanel = 0x7f0a0105;

    public static final int cut = 0x7f0a0106;

    public static final int dark = 0x7f0a0107;

    public static final int dataBinding = 0x7f0a0108;

    public static final int date_picker_actions = 0x7f0a0109;

    public static final int decelerate = 0x7f0a010a;

    public static final int decelerateAndComplete = 0x7f0a010b;

    public static final int decor_content_parent = 0x7f0a010c;

    public static final int default_activity_button = 0x7f0a010d;

    public static final int deltaRelative = 0x7f0a010f;

    public static final int design_bottom_sheet = 0x7f0a0111;

    public static final int design_menu_item_action_area = 0x7f0a0112;

    public static final int design_menu_item_action_area_stub = 0x7f0a0113;

    public static final int design_menu_item_text = 0x7f0a0114;

    public static final int design_navigation_view = 0x7f0a0115;

    public static final int dialog_button = 0x7f0a0117;

    /**
     * dialog_button at 0x0117 is followed by this entry at 0x011f, leaving 0x0118 through 0x011e,
     * seven numbers, unassigned.
     */
    public static final int disjoint = 0x7f0a011f;

    public static final int dragAnticlockwise = 0x7f0a0121;

    public static final int dragClockwise = 0x7f0a0122;

    public static final int dragDown = 0x7f0a0123;

    public static final int dragEnd = 0x7f0a0124;

    public static final int dragLeft = 0x7f0a0125;

    public static final int dragRight = 0x7f0a0126;

    public static final int dragStart = 0x7f0a0127;

    public static final int dragUp = 0x7f0a0128;

    public static final int dropdown_menu = 0x7f0a0129;

    public static final int easeIn = 0x7f0a012a;

    public static final int easeInOut = 0x7f0a012b;

    public static final int easeOut = 0x7f0a012c;

    public static final int east = 0x7f0a012d;

    public static final int edge = 0x7f0a012e;

    public static final int editTextNewText = 0x7f0a012f;

    public static final int edit_query = 0x7f0a0130;

    public static final int elastic = 0x7f0a0131;

    public static final int ellipse = 0x7f0a0132;

    public static final int ellipse_layout = 0x7f0a0133;

    public static final int embed = 0x7f0a0135;

    public static final int emoji = 0x7f0a0136;

    public static final int end = 0x7f0a0138;

    public static final int endToStart = 0x7f0a0139;

    /**
     * endToStart at 0x0139 and this entry at 0x0144 leave 0x013a through 0x0143, ten numbers,
     * unassigned.
     */
    public static final int expand_activities_button = 0x7f0a0144;

    public static final int expanded_menu = 0x7f0a0145;

    public static final int fade = 0x7f0a0146;

    public static final int fill = 0x7f0a0147;

    public static final int filled = 0x7f0a014a;

    public static final int filter_image = 0x7f0a014b;

    public static final int fitCenter = 0x7f0a014e;

    public static final int fitEnd = 0x7f0a014f;

    public static final int fitStart = 0x7f0a0150;

    /**
     * 0x0151 is skipped between fitStart and fitXY.
     */
    public static final int fitXY = 0x7f0a0152;

    public static final int fixed = 0x7f0a0153;

    public static final int flip = 0x7f0a0156;

    public static final int floating = 0x7f0a0157;

    public static final int forever = 0x7f0a0159;

    public static final int fragment_container = 0x7f0a015a;

    public static final int fragment_container_view_tag = 0x7f0a015b;

    public static final int freehand = 0x7f0a015c;

    public static final int freehand_layout = 0x7f0a015d;

    public static final int frost = 0x7f0a015f;

    public static final int fullscreen_header = 0x7f0a0160;

    public static final int ghost_view = 0x7f0a0161;

    public static final int ghost_view_holder = 0x7f0a0162;

    public static final int glide_custom_view_target_tag = 0x7f0a0163;

    public static final int gone = 0x7f0a0164;

    public static final int gridViewBackgroundColor = 0x7f0a0167;

    public static final int gridViewBackgroundColorContainer = 0x7f0a0168;

    public static final int gridViewColor = 0x7f0a0169;

    public static final int gridViewColorContainer = 0x7f0a016a;

    /**
     * gridview_font sorts after gridViewColorContainer because lower-case 'v' (0x76) ranks above
     * upper-case 'V' (0x56); case is not folded when the names are ordered.
     */
    public static final int gridview_font = 0x7f0a016b;

    public static final int groupNoConnection = 0x7f0a016c;

    public static final int groupPlayStore = 0x7f0a016d;

    public static final int group_divider = 0x7f0a016f;

    public static final int guideBtnEnd = 0x7f0a0172;

    public static final int guideBtnStart = 0x7f0a0173;

    public static final int header_title = 0x7f0a0176;

    public static final int home = 0x7f0a0178;

    public static final int honorRequest = 0x7f0a017a;

    public static final int horizontal_only = 0x7f0a017b;

    public static final int icon = 0x7f0a017c;

    public static final int icon_group = 0x7f0a017d;

    public static final int icon_only = 0x7f0a017e;

    public static final int ignore = 0x7f0a0180;

    public static final int ignoreRequest = 0x7f0a0181;

    public static final int image = 0x7f0a0182;

    /**
     * image at 0x0182 and imageViewBack at 0x0184 leave 0x0183 unassigned; the imageView names
     * then run without a gap up to 0x018b.
     */
    public static final int imageViewBack = 0x7f0a0184;

    public static final int imageViewCollectionItem = 0x7f0a0185;

    public static final int imageViewCrown = 0x7f0a0186;

    public static final int imageViewDone = 0x7f0a0187;

    public static final int imageViewStickerPreviewOne = 0x7f0a0188;

    public static final int imageViewStickerPreviewThree = 0x7f0a0189;

    public static final int imageViewStickerPreviewTwo = 0x7f0a018a;

    public static final int imageViewTabIcon = 0x7f0a018b;

    /**
     * imgAppIcon follows the imageView names because, after im, 'a' (0x61) ranks below 'g' (0x67);
     * 0x018c through 0x018e are skipped here.
     */
    public static final int imgAppIcon = 0x7f0a018f;

    public static final int imgBtnIcon = 0x7f0a0190;

    public static final int imgCancel = 0x7f0a0191;

    public static final int imgClose = 0x7f0a0192;

    public static final int imgCrossPromoSS = 0x7f0a0193;

    public static final int imgGPlay = 0x7f0a0195;

    public static final int imgGooglePlayIcon = 0x7f0a0196;

    public static final int imgIcon = 0x7f0a0197;

    public static final int imgNotification = 0x7f0a0199;

    public static final int imgPlayStore = 0x7f0a019a;

    public static final int imgRateEmoji = 0x7f0a019b;

    /**
     * imgStar1 through imgStar5 hold the consecutive values 0x019d to 0x01a1, so for these five
     * alone imgStar1 + (n - 1) equals imgStarN; 0x019c just before them is unassigned.
     */
    public static final int imgStar1 = 0x7f0a019d;

    public static final int imgStar2 = 0x7f0a019e;

    public static final int imgStar3 = 0x7f0a019f;

    public static final int imgStar4 = 0x7f0a01a0;

    public static final int imgStar5 = 0x7f0a01a1;

    public static final int imgStarCorner = 0x7f0a01a2;

    public static final int imgStickerDetailCover = 0x7f0a01a3;

    public static final int imgStickerItem = 0x7f0a01a4;

    public static final int imgWheatEnd = 0x7f0a01a6;

    public static final int imgWheatStart = 0x7f0a01a7;

    public static final int immediateStop = 0x7f0a01a8;

    public static final int included = 0x7f0a01a9;

    public static final int indeterminate = 0x7f0a01aa;

    public static final int info = 0x7f0a01ab;

    public static final int invisible = 0x7f0a01ae;

    public static final int inward = 0x7f0a01af;

    public static final int italic = 0x7f0a01b1;

    public static final int item_text = 0x7f0a01b2;

    public static final int item_touch_helper_previous_elevation = 0x7f0a01b3;

    public static final int jumpToEnd = 0x7f0a01b6;

    public static final int jumpToStart = 0x7f0a01b7;

    public static final int labeled = 0x7f0a01b8;

    /**
     * layout is a prefix of the layout names that follow and sorts first; layoutTakePhoto at
     * 0x01c3 still precedes layout_inner_card at 0x01c4 since 'T' ranks below '_'.
     */
    public static final int layout = 0x7f0a01b9;

    public static final int layoutActionBar = 0x7f0a01ba;

    public static final int layoutDone = 0x7f0a01bb;

    public static final int layoutDownload = 0x7f0a01bc;

    public static final int layoutDownloadProgress = 0x7f0a01bd;

    public static final int layoutFontItem = 0x7f0a01be;

    public static final int layoutPro = 0x7f0a01bf;

    public static final int layoutSelectPhoto = 0x7f0a01c0;

    public static final int layoutStickerItem = 0x7f0a01c1;

    public static final int layoutTagDownload = 0x7f0a01c2;

    public static final int layoutTakePhoto = 0x7f0a01c3;

    public static final int layout_inner_card = 0x7f0a01c4;

    public static final int left = 0x7f0a01c5;

    public static final int leftToRight = 0x7f0a01c6;

    public static final int left_to_right = 0x7f0a01c7;

    public static final int legacy = 0x7f0a01c8;

    public static final int letter_alignment_image = 0x7f0a01c9;

    public static final int letter_style_container = 0x7f0a01ca;

    public static final int letter_style_divider = 0x7f0a01cb;

    public static final int letter_style_image = 0x7f0a01cc;

    public static final int light = 0x7f0a01cd;

    /**
     * line1 and line3 sit side by side at 0x01ce and 0x01cf with no line2 between them, and both
     * precede linear because the digits 0x31 and 0x33 rank below 'a' (0x61).
     */
    public static final int line1 = 0x7f0a01ce;

    public static final int line3 = 0x7f0a01cf;

    public static final int linear = 0x7f0a01d0;

    /**
     * 0x01d2 is unassigned between listMode and list_item; 'M' ranking below '_' decides their
     * order.
     */
    public static final int listMode = 0x7f0a01d1;

    public static final int list_item = 0x7f0a01d3;

    public static final int loadingContainer = 0x7f0a01d4;

    /**
     * m3_side_sheet sorts ahead of market because '3' (0x33) ranks below 'a'; 0x01d5 before it is
     * unassigned.
     */
    public static final int m3_side_sheet = 0x7f0a01d6;

    public static final int market = 0x7f0a01d7;

    public static final int marquee = 0x7f0a01d8;

    public static final int masked = 0x7f0a01d9;

    public static final int match_constraint = 0x7f0a01da;

    public static final int match_parent = 0x7f0a01db;

    public static final int material_clock_display = 0x7f0a01dc;

    public static final int material_clock_display_and_toggle = 0x7f0a01dd;

    public static final int material_clock_face = 0x7f0a01de;

    public static final int material_clock_hand = 0x7f0a01df;

    public static final int material_clock_level = 0x7f0a01e0;

    public static final int material_clock_period_am_button = 0x7f0a01e1;

    public static final int material_clock_period_pm_button = 0x7f0a01e2;

    public static final int material_clock_period_toggle = 0x7f0a01e3;

    public static final int material_hour_text_input = 0x7f0a01e4;

    public static final int material_hour_tv = 0x7f0a01e5;

    public static final int material_label = 0x7f0a01e6;

    public static final int material_minute_text_input = 0x7f0a01e7;

    public static final int material_minute_tv = 0x7f0a01e8;

    public static final int material_textinput_timepicker = 0x7f0a01e9;

    public static final int material_timepicker_cancel_button = 0x7f0a01ea;

    public static final int material_timepicker_container = 0x7f0a01eb;

    public static final int material_timepicker_mode_button = 0x7f0a01ec;

    public static final int material_timepicker_ok_button = 0x7f0a01ed;

    public static final int material_timepicker_view = 0x7f0a01ee;

    public static final int material_value_index = 0x7f0a01ef;

    public static final int matrix = 0x7f0a01f0;

    public static final int menu_buttons = 0x7f0a01f1;

    public static final int menu_save = 0x7f0a01f2;

    public static final int message = 0x7f0a01f3;

    public static final int middle = 0x7f0a01f4;

    public static final int mini = 0x7f0a01f5;

    public static final int modify_banner_layout = 0x7f0a01f6;

    public static final int modify_container = 0x7f0a01f7;

    public static final int modify_sticker_view_container = 0x7f0a01f8;

    public static final int modify_view = 0x7f0a01f9;

    public static final int month_grid = 0x7f0a01fa;

    public static final int month_navigation_bar = 0x7f0a01fb;

    public static final int month_navigation_fragment_toggle = 0x7f0a01fc;

    public static final int month_navigation_next = 0x7f0a01fd;

    public static final int month_navigation_previous = 0x7f0a01fe;

    public static final int month_title = 0x7f0a01ff;

    /**
     * month_title at 0x01ff and this entry at 0x0202 leave 0x0200 and 0x0201 unassigned.
     */
    public static final int motion_base = 0x7f0a0202;

    /**
     * 0x0203 through 0x0205 are skipped; the mtrl names from here then run without a gap from
     * 0x0206 to 0x021c.
     */
    public static final int mtrl_anchor_parent = 0x7f0a0206;

    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0207;

    public static final int mtrl_calendar_days_of_week = 0x7f0a0208;

    public static final int mtrl_calendar_frame = 0x7f0a0209;

    public static final int mtrl_calendar_main_pane = 0x7f0a020a;

    public static final int mtrl_calendar_months = 0x7f0a020b;

    public static final int mtrl_calendar_selection_frame = 0x7f0a020c;

    public static final int mtrl_calendar_text_input_frame = 0x7f0a020d;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0a020e;

    public static final int mtrl_card_checked_layer_id = 0x7f0a020f;

    public static final int mtrl_child_content_container = 0x7f0a0210;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0211;

    public static final int mtrl_motion_snapshot_view = 0x7f0a0212;

    public static final int mtrl_picker_fullscreen = 0x7f0a0213;

    public static final int mtrl_picker_header = 0x7f0a0214;

    public static final int mtrl_picker_header_selection_text = 0x7f0a0215;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0216;

    public static final int mtrl_picker_header_toggle = 0x7f0a0217;

    public static final int mtrl_picker_text_input_date = 0x7f0a0218;

    public static final int mtrl_picker_text_input_range_end = 0x7f0a0219;

    public static final int mtrl_picker_text_input_range_start = 0x7f0a021a;

    public static final int mtrl_picker_title_text = 0x7f0a021b;

    public static final int mtrl_view_tag_bottom_padding = 0x7f0a021c;

    public static final int multiply = 0x7f0a021d;

    public static final int nativeAdContainer = 0x7f0a021e;

    /**
     * nativeAdContainer at 0x021e and this entry at 0x0226 leave 0x021f through 0x0225, seven
     * numbers, unassigned.
     */
    public static final int navigation_bar_item_active_indicator_view = 0x7f0a0226;

    public static final int navigation_bar_item_icon_container = 0x7f0a0227;

    public static final int navigation_bar_item_icon_view = 0x7f0a0228;

    public static final int navigation_bar_item_labels_group = 0x7f0a0229;

    public static final int navigation_bar_item_large_label_view = 0x7f0a022a;

    public static final int navigation_bar_item_small_label_view = 0x7f0a022b;

    public static final int navigation_header_container = 0x7f0a022c;

    /**
     * 0x022d and 0x022e are skipped after navigation_header_container.
     */
    public static final int neverCompleteToEnd = 0x7f0a022f;

    public static final int neverCompleteToStart = 0x7f0a0230;

    public static final int noState = 0x7f0a0232;

    /**
     * 0x0233 and 0x0234 are unassigned between noState and none.
     */
    public static final int none = 0x7f0a0235;

    public static final int normal = 0x7f0a0236;

    public static final int north = 0x7f0a0237;

    public static final int notification_background = 0x7f0a0238;

    public static final int notification_main_column = 0x7f0a0239;

    public static final int notification_main_column_container = 0x7f0a023a;

    public static final int off = 0x7f0a023b;

    /**
     * off at 0x023b and on at 0x023f leave 0x023c through 0x023e unassigned; on sorts after off
     * since 'n' ranks above 'f', and onAttachStateChangeListener follows because on is its prefix.
     */
    public static final int on = 0x7f0a023f;

    public static final int onAttachStateChangeListener = 0x7f0a0240;

    public static final int onDateChanged = 0x7f0a0241;

    /**
     * onDateChanged at 0x0241 and this entry at 0x0247 leave 0x0242 through 0x0246 unassigned.
     */
    public static final int option_container = 0x7f0a0247;

    public static final int outline = 0x7f0a0248;

    public static final int outline_color_title = 0x7f0a0249;

    public static final int outward = 0x7f0a024a;

    public static final int overshoot = 0x7f0a024b;

    public static final int packed = 0x7f0a024c;

    public static final int parallax = 0x7f0a024d;

    public static final int parent = 0x7f0a024e;

    public static final int parentPanel = 0x7f0a024f;

    public static final int parentRelative = 0x7f0a0250;

    public static final int parent_matrix = 0x7f0a0251;

    public static final int password_toggle = 0x7f0a0252;

    public static final int path = 0x7f0a0253;

    public static final int pathRelative = 0x7f0a0254;

    public static final int percent = 0x7f0a0256;

    public static final int pin = 0x7f0a0257;

    public static final int position = 0x7f0a025a;

    public static final int postLayout = 0x7f0a025b;

    public static final int pressed = 0x7f0a025c;

    public static final int progress_circular = 0x7f0a025e;

    public static final int progress_horizontal = 0x7f0a025f;

    public static final int purchaseButtonLoadingContainer = 0x7f0a0260;

    public static final int purchaseProductFragmentRoot = 0x7f0a0261;

    public static final int radial = 0x7f0a0262;

    public static final int radio = 0x7f0a0263;

    /**
     * radio at 0x0263 is followed by rect at 0x026a, so 0x0264 through 0x0269, six numbers, are
     * held by no field here.
     */
    public static final int rect = 0x7f0a026a;

    public static final int rect_layout = 0x7f0a026b;

    public static final int rectangles = 0x7f0a026c;

    public static final int recyclerViewFonts = 0x7f0a026d;

    public static final int recyclerViewSS = 0x7f0a026e;

    public static final int recyclerViewSSPreview = 0x7f0a026f;

    public static final int recyclerViewStickerCollection = 0x7f0a0270;

    public static final int recyclerViewStickers = 0x7f0a0271;

    public static final int redo = 0x7f0a0272;

    public static final int report_drawn = 0x7f0a0274;

    public static final int restart = 0x7f0a0275;

    public static final int result_container = 0x7f0a0276;

    public static final int result_view = 0x7f0a0277;

    public static final int reverse = 0x7f0a0278;

    public static final int reverseSawtooth = 0x7f0a0279;

    public static final int rewardedBg = 0x7f0a027a;

    /**
     * 0x027b through 0x027e are unassigned between rewardedBg and right.
     */
    public static final int right = 0x7f0a027f;

    public static final int rightToLeft = 0x7f0a0280;

    public static final int right_icon = 0x7f0a0281;

    public static final int right_side = 0x7f0a0282;

    public static final int right_to_left = 0x7f0a0283;

    public static final int rootLayout = 0x7f0a0284;

    public static final int rootMainMarketFragment = 0x7f0a0285;

    public static final int rounded = 0x7f0a0286;

    public static final int row_index_key = 0x7f0a0287;

    public static final int save_non_transition_alpha = 0x7f0a0288;

    public static final int save_overlay_view = 0x7f0a0289;

    public static final int sawtooth = 0x7f0a028a;

    public static final int scale = 0x7f0a028b;

    public static final int screen = 0x7f0a028c;

    /**
     * 0x028d is skipped after screen.
     */
    public static final int scrollIndicatorDown = 0x7f0a028e;

    public static final int scrollIndicatorUp = 0x7f0a028f;

    public static final int scrollView = 0x7f0a0290;

    public static final int scrollable = 0x7f0a0291;

    public static final int search_badge = 0x7f0a0292;

    public static final int search_bar = 0x7f0a0293;

    public static final int search_bar_text_view = 0x7f0a0294;

    public static final int search_button = 0x7f0a0295;

    public static final int search_close_btn = 0x7f0a0296;

    public static final int search_edit_frame = 0x7f0a0297;

    public static final int search_go_btn = 0x7f0a0298;

    public static final int search_mag_icon = 0x7f0a0299;

    public static final int search_plate = 0x7f0a029a;

    public static final int search_src_text = 0x7f0a029b;

    public static final int search_view_background = 0x7f0a029c;

    public static final int search_view_clear_button = 0x7f0a029d;

    public static final int search_view_content_container = 0x7f0a029e;

    public static final int search_view_divider = 0x7f0a029f;

    public static final int search_view_dummy_toolbar = 0x7f0a02a0;

    public static final int search_view_edit_text = 0x7f0a02a1;

    public static final int search_view_header_container = 0x7f0a02a2;

    public static final int search_view_root = 0x7f0a02a3;

    public static final int search_view_scrim = 0x7f0a02a4;

    public static final int search_view_search_prefix = 0x7f0a02a5;

    public static final int search_view_status_bar_spacer = 0x7f0a02a6;

    public static final int search_view_toolbar = 0x7f0a02a7;

    public static final int search_view_toolbar_container = 0x7f0a02a8;

    public static final int search_voice_btn = 0x7f0a02a9;

    public static final int seekbar_text_background_color_opacity = 0x7f0a02aa;

    public static final int seekbar_text_color_opacity = 0x7f0a02ab;

    public static final int select_dialog_listview = 0x7f0a02ac;

    public static final int selected = 0x7f0a02ad;

    public static final int selectionView = 0x7f0a02ae;

    public static final int selection_type = 0x7f0a02af;

    public static final int sharedValueSet = 0x7f0a02b1;

    public static final int sharedValueUnset = 0x7f0a02b2;

    public static final int shimmerFrameLayout = 0x7f0a02b3;

    public static final int shortcut = 0x7f0a02b5;

    /**
     * shortcut at 0x02b5 and sin at 0x02bc leave 0x02b6 through 0x02bb, six numbers, unassigned.
     */
    public static final int sin = 0x7f0a02bc;

    public static final int skipped = 0x7f0a02be;

    public static final int slide = 0x7f0a02bf;

    public static final int smart = 0x7f0a02c0;

    public static final int smart_layout = 0x7f0a02c1;

    public static final int snackbar_action = 0x7f0a02c2;

    public static final int snackbar_text = 0x7f0a02c3;

    /**
     * snackbar_text at 0x02c3 and south at 0x02c7 leave 0x02c4 through 0x02c6 unassigned.
     */
    public static final int south = 0x7f0a02c7;

    public static final int spaceBetween = 0x7f0a02c8;

    public static final int spaceBottom = 0x7f0a02c9;

    public static final int spacer = 0x7f0a02cb;

    public static final int special_effects_controller_view_tag = 0x7f0a02cc;

    public static final int spline = 0x7f0a02ce;

    public static final int split_action_bar = 0x7f0a02cf;

    public static final int spread = 0x7f0a02d0;

    public static final int spread_inside = 0x7f0a02d1;

    public static final int spring = 0x7f0a02d2;

    public static final int square = 0x7f0a02d3;

    public static final int src_atop = 0x7f0a02d4;

    public static final int src_in = 0x7f0a02d5;

    public static final int src_over = 0x7f0a02d6;

    public static final int standard = 0x7f0a02d7;

    public static final int start = 0x7f0a02d8;

    public static final int startHorizontal = 0x7f0a02d9;

    public static final int startToEnd = 0x7f0a02da;

    public static final int startVertical = 0x7f0a02db;

    public static final int staticLayout = 0x7f0a02dc;

    public static final int staticPostLayout = 0x7f0a02dd;

    /**
     * staticPostLayout at 0x02dd and this entry at 0x02e0 leave 0x02de and 0x02df unassigned.
     */
    public static final int sticker_keyboard_container = 0x7f0a02e0;

    /**
     * Another wide gap: 0x02e1 through 0x02ea, ten numbers, have no field here.
     */
    public static final int stop = 0x7f0a02eb;

    public static final int stretch = 0x7f0a02ec;

    public static final int submenuarrow = 0x7f0a02ed;

    public static final int submit_area = 0x7f0a02ee;

    /**
     * 0x02ef and 0x02f0 are skipped after submit_area.
     */
    public static final int tabLayout = 0x7f0a02f1;

    public static final int tabLayoutMarket = 0x7f0a02f2;

    public static final int tabMode = 0x7f0a02f3;

    /**
     * The tag_ names run without a gap from 0x02f4 to 0x0300, which is where the low half passes
     * 0x02ff.
     */
    public static final int tag_accessibility_actions = 0x7f0a02f4;

    public static final int tag_accessibility_clickable_spans = 0x7f0a02f5;

    public static final int tag_accessibility_heading = 0x7f0a02f6;

    public static final int tag_accessibility_pane_title = 0x7f0a02f7;

    public static final int tag_on_apply_window_listener = 0x7f0a02f8;

    public static final int tag_on_receive_content_listener = 0x7f0a02f9;

    public static final int tag_on_receive_content_mime_types = 0x7f0a02fa;

    public static final int tag_screen_reader_focusable = 0x7f0a02fb;

    public static final int tag_state_description = 0x7f0a02fc;

    public static final int tag_transition_group = 0x7f0a02fd;

    public static final int tag_unhandled_key_event_manager = 0x7f0a02fe;

    public static final int tag_unhandled_key_listeners = 0x7f0a02ff;

    public static final int tag_window_insets_animation_callback = 0x7f0a0300;

    /**
     * 0x0301 is unassigned between the tag_ names and text; text, text2 and textColorsRecyclerView
     * then take 0x0302 to 0x0304, since a prefix sorts first and '2' (0x32) ranks below 'C'
     * (0x43).
     */
    public static final int text = 0x7f0a0302;

    public static final int text2 = 0x7f0a0303;

    public static final int textColorsRecyclerView = 0x7f0a0304;

    /**
     * 0x0305 is skipped between textColorsRecyclerView and this entry.
     */
    public static final int textSpacerNoButtons = 0x7f0a0306;

    public static final int textSpacerNoTitle = 0x7f0a0307;

    /**
     * 0x0308 through 0x030b are skipped before this value.
     */
    public static final int textViewLoadingInfo = 0x7f0a030c;

    public static final int textViewName = 0x7f0a030d;

    /**
     * 0x030e and 0x030f are unassigned between textViewName and this entry.
     */
    public static final int textWatcher = 0x7f0a0310;

    /**
     * text_color_view follows textWatcher because '_' (0x5F) ranks above 'W' (0x57).
     */
    public static final int text_color_view = 0x7f0a0311;

    public static final int text_input_end_icon = 0x7f0a0312;

    public static final int text_input_error_icon = 0x7f0a0313;

    public static final int text_input_start_icon = 0x7f0a0314;

    public static final int text_lib_align = 0x7f0a0315;

    public static final int text_lib_bg_color = 0x7f0a0316;

    public static final int text_lib_color = 0x7f0a0317;

    public static final int text_lib_container = 0x7f0a0318;

    public static final int text_lib_edittext = 0x7f0a0319;

    public static final int text_lib_font = 0x7f0a031a;

    public static final int text_lib_keyboard = 0x7f0a031b;

    public static final int text_lib_main_layout = 0x7f0a031c;

    public static final int text_lib_ok = 0x7f0a031d;

    public static final int text_lib_toolbar = 0x7f0a031e;

    /**
     * textinput_counter comes after every text_ name because, after text, lower-case 'i' (0x69)
     * ranks above '_' (0x5F), which places the textinput names at 0x031f onward.
     */
    public static final int textinput_counter = 0x7f0a031f;

    public static final int textinput_error = 0x7f0a0320;

    public static final int textinput_helper_text = 0x7f0a0321;

    public static final int textinput_placeholder = 0x7f0a0322;

    public static final int textinput_prefix_text = 0x7f0a0323;

    public static final int textinput_suffix_text = 0x7f0a0324;

    /**
     * 0x0325 is skipped before time.
     */
    public static final int time = 0x7f0a0326;

    public static final int title = 0x7f0a0327;

    public static final int titleDividerNoCustom = 0x7f0a0328;

    public static final int title_template = 0x7f0a0329;

    public static final int toolbar = 0x7f0a032b;

    public static final int toolbarMarket = 0x7f0a032c;

    public static final int toolbarMarketDetail = 0x7f0a032d;

    public static final int top = 0x7f0a032e;

    public static final int topPanel = 0x7f0a032f;

    public static final int top_to_bottom = 0x7f0a0330;

    public static final int touch_outside = 0x7f0a0331;

    /**
     * touch_outside at 0x0331 and this entry at 0x0334 leave 0x0332 and 0x0333 unassigned.
     */
    public static final int transition_current_scene = 0x7f0a0334;

    public static final int transition_layout_save = 0x7f0a0335;

    public static final int transition_position = 0x7f0a0336;

    public static final int transition_scene_layoutid_cache = 0x7f0a0337;

    public static final int transition_transform = 0x7f0a0338;

    public static final int triangle = 0x7f0a0339;

    public static final int tvAppName = 0x7f0a033a;

    public static final int tvBtnText = 0x7f0a033b;

    public static final int tvDesc = 0x7f0a033c;

    public static final int tvEditorChoice = 0x7f0a033d;

    /**
     * tvEditorChoice at 0x033d and this entry at 0x0340 leave 0x033e and 0x033f unassigned.
     */
    public static final int tvFreeTrialInfo = 0x7f0a0340;

    public static final int tvFreeTrialUIRestore = 0x7f0a0341;

    public static final int tvGooglePlay = 0x7f0a0342;

    public static final int tvInfo = 0x7f0a0343;

    public static final int tvInfo1 = 0x7f0a0344;

    public static final int tvInfo2 = 0x7f0a0345;

    /**
     * 0x0346 and 0x0347 are unassigned after tvInfo2.
     */
    public static final int tvPlayStoreErrorInfo = 0x7f0a0348;

    public static final int tvPlayStoreErrorTitle = 0x7f0a0349;

    public static final int tvPrivacy = 0x7f0a034a;

    public static final int tvPublisherName = 0x7f0a034b;

    public static final int tvRateInfo = 0x7f0a034c;

    /**
     * tvRateInfo at 0x034c and this entry at 0x0351 leave 0x034d through 0x0350 unassigned; 0x0354
     * and 0x0355 are likewise skipped before tvTitle.
     */
    public static final int tvSubTitle = 0x7f0a0351;

    public static final int tvTerms = 0x7f0a0352;

    public static final int tvTermsAndPrivacySeparator = 0x7f0a0353;

    public static final int tvTitle = 0x7f0a0356;

    /**
     * 0x0357 and 0x0358 are unassigned between tvTitle and unchecked.
     */
    public static final int unchecked = 0x7f0a0359;

    public static final int undo = 0x7f0a035a;

    public static final int undo_redo_container = 0x7f0a035b;

    public static final int uniform = 0x7f0a035c;

    public static final int unlabeled = 0x7f0a035d;

    public static final int up = 0x7f0a035e;

    public static final int vertical_only = 0x7f0a0361;

    /**
     * 0x0362 is skipped before this value, and 0x0364 and 0x0365 are unassigned between it and
     * viewIndicator.
     */
    public static final int viewFastTabSelection = 0x7f0a0363;

    public static final int viewIndicator = 0x7f0a0366;

    public static final int viewNewBadge = 0x7f0a0367;

    public static final int viewPager = 0x7f0a0368;

    public static final int viewPagerMarket = 0x7f0a0369;

    public static final int viewPlayStoreCardBg = 0x7f0a036a;

    public static final int viewScrollViewBottomShadow = 0x7f0a036b;

    /**
     * viewScrollViewBottomShadow at 0x036b and this entry at 0x036f leave 0x036c through 0x036e
     * unassigned; the view_ names follow every viewX name since '_' ranks above the upper-case
     * letters.
     */
    public static final int view_offset_helper = 0x7f0a036f;

    public static final int view_transition = 0x7f0a0370;

    public static final int view_tree_lifecycle_owner = 0x7f0a0371;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0372;

    public static final int view_tree_saved_state_registry_owner = 0x7f0a0373;

    public static final int view_tree_view_model_store_owner = 0x7f0a0374;

    public static final int visible = 0x7f0a0375;

    public static final int visible_removing_fragment_view_tag = 0x7f0a0376;

    public static final int west = 0x7f0a0377;

    /**
     * 0x0378 is unassigned between west and wide, and 0x037a between wide and with_icon.
     */
    public static final int wide = 0x7f0a0379;

    public static final int with_icon = 0x7f0a037b;

    public static final int withinBounds = 0x7f0a037c;

    public static final int wrap = 0x7f0a037d;

    public static final int wrap_content = 0x7f0a037e;

    public static final int wrap_content_constrained = 0x7f0a037f;

    /**
     * x_left and x_right sort after every w name and take 0x0380 and 0x0381, the two highest
     * values in the class.
     */
    public static final int x_left = 0x7f0a0380;

    /**
     * Highest value here: 0x7f0a0381 is 2131362689 in decimal, 897 above 0x7f0a0000 and below
     * Integer.MAX_VALUE (0x7fffffff), so it stays a positive int like every other field.
     */
    public static final int x_right = 0x7f0a0381;
}
