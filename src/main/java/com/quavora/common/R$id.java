/*
 * Holds 391 public int constants, one per view-identifier name, for code elsewhere in the program
 * to pass wherever an integer view ID is expected. The class has no methods and no mutable state;
 * every member is a static final int with a literal initializer. Each value is therefore a
 * compile-time constant, which Java copies into any class that reads it when that class is
 * compiled. So changing a number here has no effect on already-built callers until they are
 * rebuilt as well. No two fields share a value, so one int maps back to at most one name.
 */
package com.quavora.common;

/**
 * Declared final, so no subclass can add or hide constants. No constructor is written, so Java
 * supplies a public no-argument one, but an instance carries nothing. The fields are read through
 * the type name, as in R$id.title, and the dollar sign is part of this top-level class's own
 * identifier. Because every member is a constant variable, reading one does not trigger
 * initialization of this class.
 */
public final class R$id {
  /**
   * Every value is positive and nonzero: the smallest is 0x7f080018 here and the largest is
   * 0x7f080677 for year, all below 0x80000000. So a caller's zero or negative int can mark "no id"
   * without ever equalling any field. All values also share the upper 16 bits 0x7f08.
   */
  public static final int accessibility_action_clickable_span = 0x7f080018;
  
  /**
   * accessibility_custom_action_0 through accessibility_custom_action_31 are 32 fields holding
   * every value from 0x7f080019 to 0x7f080038 without a gap. Their values follow the character
   * order of the names, not the number at the end of each name.
   */
  public static final int accessibility_custom_action_0 = 0x7f080019;
  
  public static final int accessibility_custom_action_1 = 0x7f08001a;
  
  /**
   * Worked example of that ordering: _1 is 0x7f08001a, _10 is 0x7f08001b and _2 is 0x7f080025. So
   * accessibility_custom_action_0 + 2 yields 0x7f08001b, which is _10, not _2. Turning an index n
   * into one of these IDs therefore needs an explicit table or switch rather than base plus n.
   */
  public static final int accessibility_custom_action_10 = 0x7f08001b;
  
  public static final int accessibility_custom_action_11 = 0x7f08001c;
  
  public static final int accessibility_custom_action_12 = 0x7f08001d;
  
  public static final int accessibility_custom_action_13 = 0x7f08001e;
  
  public static final int accessibility_custom_action_14 = 0x7f08001f;
  
  public static final int accessibility_custom_action_15 = 0x7f080020;
  
  public static final int accessibility_custom_action_16 = 0x7f080021;
  
  public static final int accessibility_custom_action_17 = 0x7f080022;
  
  public static final int accessibility_custom_action_18 = 0x7f080023;
  
  public static final int accessibility_custom_action_19 = 0x7f080024;
  
  public static final int accessibility_custom_action_2 = 0x7f080025;
  
  public static final int accessibility_custom_action_20 = 0x7f080026;
  
  public static final int accessibility_custom_action_21 = 0x7f080027;
  
  public static final int accessibility_custom_action_22 = 0x7f080028;
  
  public static final int accessibility_custom_action_23 = 0x7f080029;
  
  public static final int accessibility_custom_action_24 = 0x7f08002a;
  
  public static final int accessibility_custom_action_25 = 0x7f08002b;
  
  public static final int accessibility_custom_action_26 = 0x7f08002c;
  
  public static final int accessibility_custom_action_27 = 0x7f08002d;
  
  public static final int accessibility_custom_action_28 = 0x7f08002e;
  
  public static final int accessibility_custom_action_29 = 0x7f08002f;
  
  public static final int accessibility_custom_action_3 = 0x7f080030;
  
  public static final int accessibility_custom_action_30 = 0x7f080031;
  
  public static final int accessibility_custom_action_31 = 0x7f080032;
  
  public static final int accessibility_custom_action_4 = 0x7f080033;
  
  public static final int accessibility_custom_action_5 = 0x7f080034;
  
  public static final int accessibility_custom_action_6 = 0x7f080035;
  
  public static final int accessibility_custom_action_7 = 0x7f080036;
  
  public static final int accessibility_custom_action_8 = 0x7f080037;
  
  public static final int accessibility_custom_action_9 = 0x7f080038;
  
  /**
   * Values rise with the names but skip numbers: accessibility_custom_action_9 is 0x7f080038 and
   * action0 is 0x7f08003c. That leaves 0x7f080039 to 0x7f08003b matching no field here, so a
   * field's value can never be computed from a neighbour's.
   */
  public static final int action0 = 0x7f08003c;
  
  public static final int action_bar = 0x7f08003d;
  
  public static final int action_bar_activity_content = 0x7f08003e;
  
  public static final int action_bar_container = 0x7f08003f;
  
  public static final int action_bar_root = 0x7f080040;
  
  public static final int action_bar_spinner = 0x7f080041;
  
  public static final int action_bar_subtitle = 0x7f080042;
  
  public static final int action_bar_title = 0x7f080043;
  
  /**
   * Another skip: action_bar_title is 0x7f080043 and action_container is 0x7f080045, with
   * 0x7f080044 unused in this class. Any lookup from a runtime int back to a name must handle
   * values that match nothing.
   */
  public static final int action_container = 0x7f080045;
  
  public static final int action_context_bar = 0x7f080046;
  
  public static final int action_divider = 0x7f080047;
  
  public static final int action_image = 0x7f080048;
  
  public static final int action_menu_divider = 0x7f08004a;
  
  public static final int action_menu_presenter = 0x7f08004b;
  
  public static final int action_mode_bar = 0x7f08004c;
  
  public static final int action_mode_bar_stub = 0x7f08004d;
  
  public static final int action_mode_close_button = 0x7f08004e;
  
  public static final int action_text = 0x7f08004f;
  
  public static final int actions = 0x7f080050;
  
  public static final int activity_chooser_view_content = 0x7f080051;
  
  public static final int add = 0x7f080052;
  
  /**
   * The step from add at 0x7f080052 to album_checked at 0x7f08006a is 0x18, or 24 values, none
   * declared here. The album_ fields that follow are consecutive, from 0x7f08006a up to
   * album_thumbnail at 0x7f080070.
   */
  public static final int album_checked = 0x7f08006a;
  
  public static final int album_layout = 0x7f08006b;
  
  public static final int album_name = 0x7f08006c;
  
  public static final int album_recycleview = 0x7f08006d;
  
  public static final int album_shadow = 0x7f08006e;
  
  public static final int album_size = 0x7f08006f;
  
  public static final int album_thumbnail = 0x7f080070;
  
  public static final int alertTitle = 0x7f080071;
  
  /**
   * Short words such as always, never, ifRoom and withText are ordinary int fields exactly like
   * the view names around them. Nothing in this class groups them or gives them a meaning beyond
   * their numbers.
   */
  public static final int always = 0x7f080076;
  
  public static final int amPm = 0x7f080077;
  
  public static final int arrow = 0x7f080084;
  
  public static final int async = 0x7f080091;
  
  public static final int auto = 0x7f0800b2;
  
  public static final int beginning = 0x7f0800ca;
  
  public static final int blocking = 0x7f0800cc;
  
  public static final int bottom = 0x7f0800ce;
  
  public static final int bottom_desc = 0x7f0800d0;
  
  public static final int btn_container = 0x7f0800e3;
  
  public static final int buttonPanel = 0x7f0800f0;
  
  public static final int camera_img = 0x7f0800f8;
  
  public static final int camera_layout = 0x7f0800fa;
  
  public static final int cancel_action = 0x7f080101;
  
  public static final int cancel_btn = 0x7f080102;
  
  public static final int caption = 0x7f080109;
  
  public static final int center = 0x7f080115;
  
  public static final int checkbox = 0x7f080126;
  
  public static final int checked = 0x7f080127;
  
  public static final int choose_ok_btn = 0x7f08012f;
  
  public static final int choose_preview_btn = 0x7f080130;
  
  public static final int chronometer = 0x7f080131;
  
  /**
   * Names mix camelCase, as in collapseActionView, with underscores, as in action_bar. Java
   * identifiers are case-sensitive, and no second spelling of any name is declared here, so each
   * field must be referenced exactly as written.
   */
  public static final int collapseActionView = 0x7f080143;
  
  public static final int commit = 0x7f080146;
  
  public static final int container = 0x7f08015b;
  
  public static final int content = 0x7f08015d;
  
  public static final int contentPanel = 0x7f08015e;
  
  public static final int content_layout = 0x7f080161;
  
  public static final int continue_center = 0x7f080163;
  
  public static final int controller = 0x7f080164;
  
  public static final int coordinator = 0x7f080169;
  
  public static final int custom = 0x7f080173;
  
  public static final int customPanel = 0x7f080174;
  
  public static final int dataBinding = 0x7f080181;
  
  public static final int date = 0x7f080183;
  
  public static final int datePickerLayout = 0x7f080184;
  
  public static final int date_container = 0x7f080185;
  
  public static final int date_picker = 0x7f080186;
  
  public static final int day = 0x7f080188;
  
  public static final int decor_content_parent = 0x7f080191;
  
  public static final int default_activity_button = 0x7f080193;
  
  public static final int del = 0x7f080194;
  
  public static final int del_iv = 0x7f080195;
  
  public static final int desc = 0x7f0801a5;
  
  public static final int desc_img = 0x7f0801a6;
  
  public static final int design_bottom_sheet = 0x7f0801a7;
  
  public static final int design_menu_item_action_area = 0x7f0801a8;
  
  public static final int design_menu_item_action_area_stub = 0x7f0801a9;
  
  public static final int design_menu_item_text = 0x7f0801aa;
  
  public static final int design_navigation_view = 0x7f0801ab;
  
  public static final int dialog_button = 0x7f0801af;
  
  public static final int disableHome = 0x7f0801b8;
  
  public static final int divider = 0x7f0801bf;
  
  public static final int edit_query = 0x7f0801db;
  
  public static final int edit_text = 0x7f0801dc;
  
  public static final int empty_txt = 0x7f0801de;
  
  public static final int empty_view = 0x7f0801df;
  
  public static final int emptyview_image = 0x7f0801e1;
  
  public static final int emptyview_text = 0x7f0801e2;
  
  public static final int enable_service_text = 0x7f0801e3;
  
  public static final int end = 0x7f0801e4;
  
  public static final int end_padder = 0x7f0801e6;
  
  public static final int expand_activities_button = 0x7f0801fa;
  
  public static final int expanded_menu = 0x7f0801fc;
  
  public static final int fill = 0x7f08020a;
  
  public static final int filled = 0x7f08020e;
  
  public static final int finish_txt = 0x7f080215;
  
  public static final int fixed = 0x7f080221;
  
  public static final int forever = 0x7f08022d;
  
  public static final int fullscreen = 0x7f080232;
  
  public static final int ghost_view = 0x7f080235;
  
  public static final int glide_custom_view_target_tag = 0x7f08023a;
  
  public static final int gone = 0x7f08023b;
  
  public static final int group_divider = 0x7f080240;
  
  public static final int hint = 0x7f080253;
  
  public static final int home = 0x7f080255;
  
  public static final int homeAsUp = 0x7f080256;
  
  public static final int hour = 0x7f080258;
  
  public static final int icon = 0x7f08025a;
  
  public static final int icon_group = 0x7f08025b;
  
  public static final int ifRoom = 0x7f08025d;
  
  public static final int image = 0x7f080260;
  
  public static final int image_items_ok = 0x7f080265;
  
  public static final int image_layout = 0x7f080267;
  
  public static final int image_view_crop = 0x7f08026a;
  
  public static final int image_view_logo = 0x7f08026b;
  
  public static final int image_view_state_aspect_ratio = 0x7f08026c;
  
  public static final int image_view_state_rotate = 0x7f08026d;
  
  public static final int image_view_state_scale = 0x7f08026e;
  
  public static final int img = 0x7f08026f;
  
  public static final int imgs = 0x7f080272;
  
  public static final int info = 0x7f080276;
  
  public static final int invisible = 0x7f080287;
  
  public static final int italic = 0x7f08028a;
  
  public static final int item_choose_layout = 0x7f0802a0;
  
  public static final int item_touch_helper_previous_elevation = 0x7f0802d1;
  
  public static final int item_view = 0x7f0802d2;
  
  public static final int iv_qr_img = 0x7f0802da;
  
  public static final int labeled = 0x7f0802f1;
  
  public static final int layout_aspect_ratio = 0x7f0802f4;
  
  public static final int layout_controller = 0x7f0802f5;
  
  public static final int layout_load_end = 0x7f0802f6;
  
  public static final int layout_load_more = 0x7f0802f7;
  
  public static final int layout_rotate_wheel = 0x7f0802f8;
  
  public static final int layout_scale_wheel = 0x7f0802f9;
  
  public static final int left = 0x7f0802fb;
  
  public static final int left_back = 0x7f0802fd;
  
  public static final int left_container = 0x7f080300;
  
  public static final int left_img = 0x7f080301;
  
  public static final int left_text = 0x7f080302;
  
  public static final int line1 = 0x7f080304;
  
  public static final int line3 = 0x7f080306;
  
  public static final int linkPic = 0x7f08030a;
  
  public static final int listMode = 0x7f08030c;
  
  public static final int list_item = 0x7f08030d;
  
  public static final int loading = 0x7f080312;
  
  public static final int masked = 0x7f080331;
  
  public static final int media_actions = 0x7f080347;
  
  public static final int media_font_layout = 0x7f080348;
  
  public static final int media_item = 0x7f080349;
  
  public static final int media_item_check = 0x7f08034a;
  
  public static final int media_layout = 0x7f08034b;
  
  public static final int media_recycleview = 0x7f08034c;
  
  public static final int media_result = 0x7f08034d;
  
  public static final int mediacontroller_progress = 0x7f08034e;
  
  public static final int menu_crop = 0x7f080352;
  
  public static final int menu_image_item_selected = 0x7f080355;
  
  public static final int menu_loader = 0x7f080356;
  
  public static final int message = 0x7f080361;
  
  public static final int middle = 0x7f080363;
  
  public static final int middle_container = 0x7f080364;
  
  public static final int middle_text = 0x7f080365;
  
  public static final int middle_view = 0x7f080366;
  
  public static final int mini = 0x7f080368;
  
  public static final int minute = 0x7f080369;
  
  public static final int modify_hint = 0x7f08036e;
  
  public static final int month = 0x7f08037d;
  
  public static final int month_bottom = 0x7f08037e;
  
  public static final int month_tv = 0x7f080385;
  
  public static final int mtrl_child_content_container = 0x7f080392;
  
  public static final int mtrl_internal_children_alpha_tag = 0x7f080393;
  
  public static final int multi_picker_layout = 0x7f08039f;
  
  public static final int multiply = 0x7f0803a0;
  
  public static final int name = 0x7f0803a1;
  
  public static final int nav_top_bar = 0x7f0803b0;
  
  public static final int navigation_header_container = 0x7f0803b8;
  
  public static final int negative_btn = 0x7f0803bc;
  
  public static final int never = 0x7f0803c6;
  
  public static final int no_time_view = 0x7f0803cb;
  
  public static final int none = 0x7f0803cc;
  
  public static final int normal = 0x7f0803cd;
  
  public static final int notification_background = 0x7f0803d5;
  
  public static final int notification_main_column = 0x7f0803d6;
  
  public static final int notification_main_column_container = 0x7f0803d7;
  
  public static final int np_day_half = 0x7f0803d9;
  
  public static final int num = 0x7f0803da;
  
  public static final int num_tv = 0x7f0803db;
  
  /**
   * off is 0x7f0803de and on is 0x7f0803df. They are adjacent but independent ints, and nothing
   * here ties one to the other or treats them as a pair of states.
   */
  public static final int off = 0x7f0803de;
  
  public static final int on = 0x7f0803df;
  
  public static final int onAttachStateChangeListener = 0x7f0803e0;
  
  public static final int onDateChanged = 0x7f0803e1;
  
  public static final int outline = 0x7f080414;
  
  public static final int packed = 0x7f080418;
  
  public static final int page_footer = 0x7f080419;
  
  public static final int page_header = 0x7f08041a;
  
  public static final int pager = 0x7f08041b;
  
  public static final int pager_view = 0x7f08041c;
  
  public static final int parallax = 0x7f08041d;
  
  public static final int parent = 0x7f08041e;
  
  public static final int parentPanel = 0x7f08041f;
  
  public static final int parent_matrix = 0x7f080421;
  
  public static final int pause = 0x7f08042b;
  
  public static final int percent = 0x7f080439;
  
  public static final int photo_view = 0x7f08043e;
  
  public static final int pic_img = 0x7f08044d;
  
  public static final int pic_text = 0x7f08044f;
  
  public static final int pick_album_txt = 0x7f080451;
  
  /**
   * picker_1, picker_2 and picker_3 occupy 0x7f080453 to 0x7f080455 in a row, and picker_date
   * follows at 0x7f080456. So picker_1 + 1 == picker_2 holds for the present numbers. This class
   * has no rule that keeps them adjacent if a name sorting between them is added.
   */
  public static final int picker_1 = 0x7f080453;
  
  public static final int picker_2 = 0x7f080454;
  
  public static final int picker_3 = 0x7f080455;
  
  public static final int picker_date = 0x7f080456;
  
  public static final int pin = 0x7f08045a;
  
  public static final int position_btn = 0x7f08045d;
  
  public static final int progress_circular = 0x7f080483;
  
  public static final int progress_horizontal = 0x7f080485;
  
  public static final int radio = 0x7f080491;
  
  /**
   * radio is 0x7f080491 and radio1 to radio6 run from 0x7f080492 to 0x7f080497. With the current
   * numbers, radio + k equals radio{k} for k from 1 to 6. Because these are compile-time
   * constants, they can serve directly as switch case labels, which keeps working even if the
   * spacing between them changes.
   */
  public static final int radio1 = 0x7f080492;
  
  public static final int radio2 = 0x7f080493;
  
  public static final int radio3 = 0x7f080494;
  
  public static final int radio4 = 0x7f080495;
  
  public static final int radio5 = 0x7f080496;
  
  public static final int radio6 = 0x7f080497;
  
  public static final int rec_view = 0x7f0804a2;
  
  public static final int recycler_view = 0x7f0804c0;
  
  public static final int refresh_layout = 0x7f0804c3;
  
  public static final int required_badge = 0x7f0804cb;
  
  public static final int required_symbol = 0x7f0804cc;
  
  public static final int right = 0x7f0804d5;
  
  public static final int right_arrow = 0x7f0804d7;
  
  public static final int right_container = 0x7f0804d9;
  
  public static final int right_icon = 0x7f0804da;
  
  public static final int right_side = 0x7f0804db;
  
  public static final int right_text = 0x7f0804dc;
  
  public static final int rotate_scroll_wheel = 0x7f0804df;
  
  public static final int save_non_transition_alpha = 0x7f0804e8;
  
  public static final int scale_scroll_wheel = 0x7f0804ed;
  
  public static final int screen = 0x7f0804f1;
  
  public static final int scrollIndicatorDown = 0x7f0804f3;
  
  public static final int scrollIndicatorUp = 0x7f0804f4;
  
  public static final int scrollView = 0x7f0804f5;
  
  public static final int scrollable = 0x7f0804f6;
  
  public static final int search_badge = 0x7f0804fa;
  
  public static final int search_bar = 0x7f0804fb;
  
  public static final int search_btn = 0x7f0804fc;
  
  public static final int search_button = 0x7f0804fd;
  
  public static final int search_close_btn = 0x7f0804fe;
  
  public static final int search_del_or_voice = 0x7f0804ff;
  
  public static final int search_edit_frame = 0x7f080500;
  
  public static final int search_edit_text = 0x7f080501;
  
  /**
   * search_left_margin is 0x7f080503 while search_go_btn, listed after it, is 0x7f080502. The
   * numbers follow the character order of the names, in which search_go_btn sorts first, not the
   * position of a line in this file. Where a field sits in the source does not fix its value.
   */
  public static final int search_left_margin = 0x7f080503;
  
  public static final int search_go_btn = 0x7f080502;
  
  public static final int search_mag_icon = 0x7f080504;
  
  public static final int search_more = 0x7f080505;
  
  public static final int search_plate = 0x7f080506;
  
  public static final int search_right_margin = 0x7f080507;
  
  public static final int search_src_text = 0x7f080508;
  
  public static final int search_voice_btn = 0x7f080509;
  
  public static final int select_dialog_listview = 0x7f080512;
  
  public static final int selected = 0x7f08051e;
  
  public static final int shortcut = 0x7f080537;
  
  public static final int showCustom = 0x7f080538;
  
  public static final int showHome = 0x7f080539;
  
  public static final int showTitle = 0x7f08053a;
  
  public static final int snackbar_action = 0x7f080552;
  
  public static final int snackbar_text = 0x7f080553;
  
  public static final int spacer = 0x7f08055a;
  
  public static final int spinner_btn = 0x7f08055f;
  
  public static final int split_action_bar = 0x7f080563;
  
  public static final int spread = 0x7f080564;
  
  public static final int spread_inside = 0x7f080565;
  
  public static final int src_atop = 0x7f080567;
  
  public static final int src_in = 0x7f080568;
  
  public static final int src_over = 0x7f080569;
  
  public static final int start = 0x7f08056b;
  
  public static final int state_aspect_ratio = 0x7f080571;
  
  public static final int state_rotate = 0x7f080572;
  
  public static final int state_scale = 0x7f080573;
  
  public static final int status_bar_latest_event_content = 0x7f080577;
  
  public static final int stretch = 0x7f08057a;
  
  public static final int sub = 0x7f08057b;
  
  public static final int submenuarrow = 0x7f08057c;
  
  public static final int submit_area = 0x7f08057e;
  
  public static final int surface = 0x7f080585;
  
  public static final int tabMode = 0x7f08058b;
  
  public static final int tab_layout = 0x7f08058c;
  
  /**
   * The tag_ fields, like glide_custom_view_target_tag earlier, fit the key shape Android requires
   * for View.setTag(int, Object). That method throws IllegalArgumentException for keys whose top
   * byte is below 2, and every value here has top byte 0x7f, so each of them passes that check.
   */
  public static final int tag_accessibility_actions = 0x7f08058d;
  
  public static final int tag_accessibility_clickable_spans = 0x7f08058e;
  
  public static final int tag_accessibility_heading = 0x7f08058f;
  
  public static final int tag_accessibility_pane_title = 0x7f080590;
  
  public static final int tag_screen_reader_focusable = 0x7f080594;
  
  public static final int tag_transition_group = 0x7f080596;
  
  public static final int tag_unhandled_key_event_manager = 0x7f080597;
  
  public static final int tag_unhandled_key_listeners = 0x7f080598;
  
  public static final int text = 0x7f0805a5;
  
  public static final int text2 = 0x7f0805a6;
  
  public static final int textSpacerNoButtons = 0x7f0805a8;
  
  public static final int textSpacerNoTitle = 0x7f0805a9;
  
  /**
   * textView at 0x7f0805ac and text_view at 0x7f0805b7 are distinct fields with distinct values,
   * as are text at 0x7f0805a5 and text2 at 0x7f0805a6. All are plain int, so nothing in the type
   * stops one being used where the other was meant. Such a mix-up compiles and only shows at run
   * time.
   */
  public static final int textView = 0x7f0805ac;
  
  public static final int textWatcher = 0x7f0805b1;
  
  public static final int text_view = 0x7f0805b7;
  
  public static final int text_view_rotate = 0x7f0805b8;
  
  public static final int text_view_scale = 0x7f0805b9;
  
  public static final int textinput_counter = 0x7f0805ba;
  
  public static final int textinput_error = 0x7f0805bb;
  
  public static final int textinput_helper_text = 0x7f0805bc;
  
  public static final int time = 0x7f0805c4;
  
  public static final int timePickerLayout = 0x7f0805c5;
  
  public static final int time_current = 0x7f0805c6;
  
  public static final int time_picker = 0x7f0805c7;
  
  public static final int title = 0x7f0805ce;
  
  public static final int titleDividerNoCustom = 0x7f0805cf;
  
  public static final int title_bar = 0x7f0805d0;
  
  public static final int title_container = 0x7f0805d1;
  
  public static final int title_template = 0x7f0805d2;
  
  public static final int toolbar = 0x7f0805e2;
  
  public static final int toolbar_title = 0x7f0805e3;
  
  public static final int top = 0x7f0805e4;
  
  public static final int topPanel = 0x7f0805e5;
  
  public static final int touch_outside = 0x7f0805ef;
  
  public static final int transition_current_scene = 0x7f0805f2;
  
  public static final int transition_layout_save = 0x7f0805f3;
  
  public static final int transition_position = 0x7f0805f4;
  
  public static final int transition_scene_layoutid_cache = 0x7f0805f5;
  
  public static final int transition_transform = 0x7f0805f6;
  
  public static final int tvIndicator = 0x7f0805f9;
  
  public static final int tv_qr = 0x7f080614;
  
  public static final int tv_qr_example_pic = 0x7f080615;
  
  public static final int tv_qr_summary = 0x7f080616;
  
  public static final int tv_qr_title = 0x7f080617;
  
  public static final int ucrop = 0x7f080623;
  
  public static final int ucrop_frame = 0x7f080624;
  
  public static final int ucrop_photobox = 0x7f080625;
  
  public static final int unchecked = 0x7f080626;
  
  public static final int uniform = 0x7f080627;
  
  public static final int unlabeled = 0x7f08062a;
  
  public static final int up = 0x7f08062b;
  
  public static final int useLogo = 0x7f080632;
  
  public static final int value = 0x7f080638;
  
  public static final int video = 0x7f080643;
  
  public static final int video_duration_txt = 0x7f080646;
  
  public static final int video_layout = 0x7f080648;
  
  public static final int video_size_txt = 0x7f080649;
  
  public static final int view2 = 0x7f08064c;
  
  public static final int view_offset_helper = 0x7f08064d;
  
  public static final int view_overlay = 0x7f08064e;
  
  public static final int view_pager = 0x7f08064f;
  
  public static final int visible = 0x7f080651;
  
  public static final int week = 0x7f08065d;
  
  public static final int week_bottom = 0x7f08065e;
  
  public static final int week_num = 0x7f08065f;
  
  public static final int week_tv = 0x7f080661;
  
  public static final int withText = 0x7f080664;
  
  public static final int wrap = 0x7f08066f;
  
  public static final int wrap_content = 0x7f080670;
  
  public static final int wrapper_controls = 0x7f080672;
  
  public static final int wrapper_reset_rotate = 0x7f080673;
  
  public static final int wrapper_rotate_by_angle = 0x7f080674;
  
  public static final int wrapper_states = 0x7f080675;
  
  /**
   * year is the last field and holds the highest value, 0x7f080677. Any field added to this class
   * has to keep the rule that no two of the 391 values repeat. Callers read the literal at their
   * own compile time, so a renumbered field must be followed by recompiling everything that uses
   * it.
   */
  public static final int year = 0x7f080677;
}
