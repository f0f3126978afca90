package com.dalvarel.android;

public final class R {
    public static final class id {
        public static final int act_title = 2131624037;
        public static final int action0 = 2131624177;
        public static final int action_bar = 2131624022;
        public static final int action_bar_activity_content = 2131623936;
        public static final int action_bar_container = 2131624021;
        public static final int action_bar_root = 2131624017;
        public static final int action_bar_spinner = 2131623937;
        public static final int action_bar_subtitle = 2131623991;
        public static final int action_bar_title = 2131623990;
        public static final int action_context_bar = 2131624023;
        public static final int action_divider = 2131624181;
        public static final int action_menu_divider = 2131623938;
        public static final int action_menu_presenter = 2131623939;
        public static final int action_mode_bar = 2131624019;
        public static final int action_mode_bar_stub = 2131624018;
        public static final int action_mode_close_button = 2131623992;
        public static final int activity_chooser_view_content = 2131623993;
        public static final int alertTitle = 2131624005;
        public static final int always = 2131623980;
        public static final int arrow = 2131624046;
        public static final int authorization_btn = 2131624071;
        public static final int auto_focus = 2131623940;
        public static final int beginning = 2131623974;
        public static final int both = 2131623987;
        public static final int btn2 = 2131624148;
        public static final int btn3 = 2131624149;
        public static final int btn4 = 2131624150;
        public static final int btn_contain = 2131624147;
        public static final int btn_purchase = 2131624076;
        public static final int btn_start_stop = 2131624095;
        public static final int buttonPanel = 2131624000;
        public static final int button_1 = 2131624156;
        public static final int button_2 = 2131624159;
        public static final int button_3 = 2131624194;
        public static final int button_4 = 2131624195;
        public static final int cancel_action = 2131624178;
        public static final int cancle = 2131624216;
        public static final int capture_container = 2131624048;
        public static final int capture_crop_view = 2131624054;
        public static final int capture_mask_bottom = 2131624056;
        public static final int capture_mask_left = 2131624061;
        public static final int capture_mask_right = 2131624062;
        public static final int capture_mask_top = 2131624053;
        public static final int capture_preview = 2131624047;
        public static final int capture_scan_line = 2131624055;
        public static final int check = 2131624219;
        public static final int checkbox = 2131624014;
        public static final int chronometer = 2131624184;
        public static final int collapseActionView = 2131623981;
        public static final int common_list_show_item_tv_name = 2131624142;
        public static final int common_list_show_my_list = 2131624144;
        public static final int confirm = 2131624217;
        public static final int contain = 2131624146;
        public static final int contentPanel = 2131624006;
        public static final int cursor_left = 2131624072;
        public static final int cursor_right = 2131624073;
        public static final int custom = 2131624012;
        public static final int customPanel = 2131624011;
        public static final int decode = 2131623941;
        public static final int decode_failed = 2131623942;
        public static final int decode_succeeded = 2131623943;
        public static final int decor_content_parent = 2131624020;
        public static final int default_activity_button = 2131623996;
        public static final int disableHome = 2131623961;
        public static final int edit_query = 2131624024;
        public static final int edit_text_false = 2131624139;
        public static final int edit_text_true = 2131624138;
        public static final int encode_failed = 2131623944;
        public static final int encode_succeeded = 2131623945;
        public static final int end = 2131623975;
        public static final int end_padder = 2131624188;
        public static final int et_input1 = 2131624154;
        public static final int et_input2 = 2131624155;
        public static final int expand_activities_button = 2131623994;
        public static final int expanded_menu = 2131624013;
        public static final int gray_line = 2131624214;
        public static final int home = 2131623946;
        public static final int homeAsUp = 2131623962;
        public static final int icon = 2131623998;
        public static final int ifRoom = 2131623982;
        public static final int image = 2131623995;
        public static final int image_album = 2131624058;
        public static final int image_file_arrows = 2131624161;
        public static final int image_file_image = 2131624163;
        public static final int image_flashlight = 2131624060;
        public static final int image_info_null = 2131624134;
        public static final int image_left = 2131624040;
        public static final int image_lock = 2131624225;
        public static final int image_lock2 = 2131624234;
        public static final int image_phone_stop_on_off = 2131624107;
        public static final int image_scan = 2131624068;
        public static final int image_service_on_off = 2131624098;
        public static final int image_set = 2131624226;
        public static final int image_set2 = 2131624235;
        public static final int image_start = 2131624223;
        public static final int image_start2 = 2131624232;
        public static final int image_stop = 2131624224;
        public static final int image_stop2 = 2131624233;
        public static final int image_suspension = 2131624228;
        public static final int image_suspension_arrow = 2131624230;
        public static final int image_suspension_window_on_off = 2131624104;
        public static final int image_top_return = 2131624050;
        public static final int image_volume_on_off = 2131624102;
        public static final int imageview = 2131624220;
        public static final int indicator_container = 2131624190;
        public static final int info = 2131624187;
        public static final int introduce_btn = 2131624070;
        public static final int invisible = 2131623985;
        public static final int iv_circle_view = 2131624229;
        public static final int l_linear_layout_parent = 2131624215;
        public static final int launch_product_query = 2131623947;
        public static final int left = 2131623978;
        public static final int left_btn = 2131624038;
        public static final int line1 = 2131624182;
        public static final int line3 = 2131624186;
        public static final int listMode = 2131623958;
        public static final int list_item = 2131623997;
        public static final int list_resource_list = 2131624065;
        public static final int list_set_time = 2131624132;
        public static final int ll_album = 2131624057;
        public static final int ll_authorize_top_info = 2131624077;
        public static final int ll_content = 2131624236;
        public static final int ll_flashlight = 2131624059;
        public static final int ll_left = 2131624222;
        public static final int ll_popup = 2131624151;
        public static final int ll_right = 2131624231;
        public static final int lv_more_contact = 2131624115;
        public static final int magic_indicator = 2131624211;
        public static final int media_actions = 2131624180;
        public static final int middle = 2131623976;
        public static final int multiply = 2131623969;
        public static final int my_progress_bar = 2131624140;
        public static final int negativeBtn = 2131624198;
        public static final int never = 2131623983;
        public static final int none = 2131623963;
        public static final int normal = 2131623959;
        public static final int notification_iv_icon = 2131624173;
        public static final int notification_ll_layout = 2131624172;
        public static final int notification_tv_detail = 2131624176;
        public static final int notification_tv_name = 2131624174;
        public static final int notification_tv_title = 2131624175;
        public static final int pageControl = 2131624213;
        public static final int parentPanel = 2131624002;
        public static final int popu_bottom_layout = 2131624158;
        public static final int popu_top_layout = 2131624152;
        public static final int popup_window = 2131624196;
        public static final int progress_bar = 2131624141;
        public static final int progress_circular = 2131623948;
        public static final int progress_horizontal = 2131623949;
        public static final int pullDownFromTop = 2131623988;
        public static final int pullUpFromBottom = 2131623989;
        public static final int pull_to_refresh_image = 2131624201;
        public static final int pull_to_refresh_progress = 2131624200;
        public static final int pull_to_refresh_text = 2131624199;
        public static final int pull_to_refresh_time = 2131624202;
        public static final int quit = 2131623950;
        public static final int radio = 2131624016;
        public static final int remaining_time = 2131624209;
        public static final int restart_preview = 2131623951;
        public static final int return_scan_result = 2131623952;
        public static final int right = 2131623979;
        public static final int right_btn = 2131624041;
        public static final int right_text = 2131624042;
        public static final int rl_accessibility = 2131624099;
        public static final int rl_author = 2131624113;
        public static final int rl_clear = 2131624063;
        public static final int rl_image = 2131624166;
        public static final int rl_item_click = 2131624162;
        public static final int rl_log = 2131624109;
        public static final int rl_magic_indicator = 2131624210;
        public static final int rl_null = 2131624066;
        public static final int rl_phone_stop = 2131624105;
        public static final int rl_resource = 2131624110;
        public static final int rl_set_service = 2131624096;
        public static final int rl_set_time = 2131624108;
        public static final int rl_set_volume = 2131624101;
        public static final int rl_shake = 2131624106;
        public static final int rl_show_null = 2131624133;
        public static final int rl_suspension = 2131624227;
        public static final int rl_suspension_window = 2131624103;
        public static final int rl_top = 2131624049;
        public static final int rl_update = 2131624111;
        public static final int save_view_info_tag = 2131623953;
        public static final int sb_btn = 2131624237;
        public static final int screen = 2131623970;
        public static final int script_configuration = 2131624206;
        public static final int scrollIndicatorDown = 2131624010;
        public static final int scrollIndicatorUp = 2131624007;
        public static final int scrollView = 2131624008;
        public static final int scroll_view = 2131624189;
        public static final int scrollview = 2131624192;
        public static final int search_badge = 2131624026;
        public static final int search_bar = 2131624025;
        public static final int search_book_contents_failed = 2131623954;
        public static final int search_book_contents_succeeded = 2131623955;
        public static final int search_button = 2131624027;
        public static final int search_close_btn = 2131624032;
        public static final int search_edit_frame = 2131624028;
        public static final int search_go_btn = 2131624034;
        public static final int search_mag_icon = 2131624029;
        public static final int search_plate = 2131624030;
        public static final int search_src_text = 2131624031;
        public static final int search_voice_btn = 2131624035;
        public static final int select_dialog_listview = 2131624036;
        public static final int select_time = 2131624044;
        public static final int shortcut = 2131624015;
        public static final int showCustom = 2131623964;
        public static final int showHome = 2131623965;
        public static final int showTitle = 2131623966;
        public static final int show_ui_iv_show = 2131624205;
        public static final int show_ui_relayout = 2131624203;
        public static final int show_ui_tv_title = 2131624204;
        public static final int showui_ic_ts_mark = 2131624207;
        public static final int spacer = 2131624001;
        public static final int split_action_bar = 2131623956;
        public static final int src_atop = 2131623971;
        public static final int src_in = 2131623972;
        public static final int src_over = 2131623973;
        public static final int start = 2131623977;
        public static final int status_bar_latest_event_content = 2131624179;
        public static final int sub_title = 2131624039;
        public static final int submit_area = 2131624033;
        public static final int sv_text = 2131624075;
        public static final int switchbutton_timing_switch = 2131624169;
        public static final int tabMode = 2131623960;
        public static final int tab_btn = 2131624069;
        public static final int text = 2131624116;
        public static final int text2 = 2131624185;
        public static final int textSpacerNoButtons = 2131624009;
        public static final int textView1 = 2131624218;
        public static final int text_author = 2131624114;
        public static final int text_authorization_state = 2131624078;
        public static final int text_authorization_time = 2131624079;
        public static final int text_brand = 2131624086;
        public static final int text_clear = 2131624064;
        public static final int text_density_dpi = 2131624083;
        public static final int text_device_number = 2131624088;
        public static final int text_engine_version = 2131624093;
        public static final int text_equipment_name = 2131624080;
        public static final int text_file_name = 2131624164;
        public static final int text_file_path = 2131624165;
        public static final int text_info = 2131624171;
        public static final int text_label = 2131624170;
        public static final int text_line_id = 2131624137;
        public static final int text_log_path = 2131624089;
        public static final int text_main = 2131624193;
        public static final int text_manufacturer = 2131624085;
        public static final int text_model = 2131624087;
        public static final int text_network_ip = 2131624081;
        public static final int text_null = 2131624067;
        public static final int text_procedure_versions = 2131624092;
        public static final int text_resolution = 2131624082;
        public static final int text_resource_path = 2131624090;
        public static final int text_root = 2131624091;
        public static final int text_start_setvice = 2131624097;
        public static final int text_system_version = 2131624084;
        public static final int text_time_time = 2131624167;
        public static final int text_time_week = 2131624168;
        public static final int text_title = 2131624153;
        public static final int text_top_operation = 2131624052;
        public static final int text_top_return = 2131624135;
        public static final int text_top_text = 2131624051;
        public static final int text_top_update = 2131624136;
        public static final int text_update = 2131624112;
        public static final int textview = 2131624221;
        public static final int time = 2131624183;
        public static final int time_clock = 2131624208;
        public static final int timepicker = 2131624043;
        public static final int times = 2131624045;
        public static final int title = 2131623999;
        public static final int title_container = 2131624191;
        public static final int title_hint = 2131624145;
        public static final int title_template = 2131624004;
        public static final int topPanel = 2131624003;
        public static final int tv_accessibility = 2131624100;
        public static final int tv_common_list_show_title = 2131624143;
        public static final int tv_content = 2131624157;
        public static final int tv_name = 2131624160;
        public static final int tv_title = 2131624197;
        public static final int up = 2131623957;
        public static final int useLogo = 2131623967;
        public static final int vPager = 2131624074;
        public static final int video = 2131624117;
        public static final int viewpager = 2131624212;
        public static final int visible = 2131623986;
        public static final int web_view = 2131624094;
        public static final int week1 = 2131624119;
        public static final int week2 = 2131624121;
        public static final int week3 = 2131624123;
        public static final int week4 = 2131624125;
        public static final int week5 = 2131624127;
        public static final int week6 = 2131624129;
        public static final int week7 = 2131624131;
        public static final int week_c_1 = 2131624118;
        public static final int week_c_2 = 2131624120;
        public static final int week_c_3 = 2131624122;
        public static final int week_c_4 = 2131624124;
        public static final int week_c_5 = 2131624126;
        public static final int week_c_6 = 2131624128;
        public static final int week_c_7 = 2131624130;
        public static final int withText = 2131623984;
        public static final int wrap_content = 2131623968;
    }

    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131427329;
        public static final int abc_config_activityShortDur = 2131427330;
        public static final int abc_max_action_buttons = 2131427328;
        public static final int cancel_button_image_alpha = 2131427331;
        public static final int status_bar_notification_info_maxnum = 2131427332;
    }

    public static final class layout {
        public static final int abc_action_bar_title_item = 2130903040;
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;
        public static final int abc_action_menu_item_layout = 2130903043;
        public static final int abc_action_menu_layout = 2130903044;
        public static final int abc_action_mode_bar = 2130903045;
        public static final int abc_action_mode_close_item_material = 2130903046;
        public static final int abc_activity_chooser_view = 2130903047;
        public static final int abc_activity_chooser_view_list_item = 2130903048;
        public static final int abc_alert_dialog_button_bar_material = 2130903049;
        public static final int abc_alert_dialog_material = 2130903050;
        public static final int abc_dialog_title_material = 2130903051;
        public static final int abc_expanded_menu_layout = 2130903052;
        public static final int abc_list_menu_item_checkbox = 2130903053;
        public static final int abc_list_menu_item_icon = 2130903054;
        public static final int abc_list_menu_item_layout = 2130903055;
        public static final int abc_list_menu_item_radio = 2130903056;
        public static final int abc_popup_menu_item_layout = 2130903057;
        public static final int abc_screen_content_include = 2130903058;
        public static final int abc_screen_simple = 2130903059;
        public static final int abc_screen_simple_overlay_action_mode = 2130903060;
        public static final int abc_screen_toolbar = 2130903061;
        public static final int abc_search_dropdown_item_icons_2line = 2130903062;
        public static final int abc_search_view = 2130903063;
        public static final int abc_select_dialog_material = 2130903064;
        public static final int act_title_bar = 2130903065;
        public static final int activity_add_time = 2130903066;
        public static final int activity_capture = 2130903067;
        public static final int activity_log = 2130903068;
        public static final int activity_login = 2130903069;
        public static final int activity_main = 2130903070;
        public static final int activity_main_authorization = 2130903071;
        public static final int activity_main_introduce = 2130903072;
        public static final int activity_more = 2130903073;
        public static final int activity_preview = 2130903074;
        public static final int activity_select_time = 2130903075;
        public static final int activity_set_time = 2130903076;
        public static final int activity_text_show = 2130903077;
        public static final int activity_web_view = 2130903078;
        public static final int alert_dialog_progress_widget = 2130903079;
        public static final int checkbox = 2130903080;
        public static final int common_list_show_item_window = 2130903081;
        public static final int common_list_show_window = 2130903082;
        public static final int dialog_content_view = 2130903083;
        public static final int dialog_input_window = 2130903084;
        public static final int dialog_rog_window = 2130903085;
        public static final int dialog_window = 2130903086;
        public static final int list_item_contact_info = 2130903087;
        public static final int list_item_lead_info = 2130903088;
        public static final int list_item_set_time = 2130903089;
        public static final int list_item_up_text = 2130903090;
        public static final int notification_layout = 2130903091;
        public static final int notification_media_action = 2130903092;
        public static final int notification_media_cancel_action = 2130903093;
        public static final int notification_template_big_media = 2130903094;
        public static final int notification_template_big_media_narrow = 2130903095;
        public static final int notification_template_lines = 2130903096;
        public static final int notification_template_media = 2130903097;
        public static final int notification_template_part_chronometer = 2130903098;
        public static final int notification_template_part_time = 2130903099;
        public static final int pager_navigator_layout = 2130903100;
        public static final int pager_navigator_layout_no_scroll = 2130903101;
        public static final int popup_suspension_window = 2130903102;
        public static final int popupwindow = 2130903103;
        public static final int pull_to_refresh_header = 2130903104;
        public static final int radiobutton = 2130903105;
        public static final int select_dialog_item_material = 2130903106;
        public static final int select_dialog_multichoice_material = 2130903107;
        public static final int select_dialog_singlechoice_material = 2130903108;
        public static final int show_text = 2130903109;
        public static final int show_ui_combobox_main = 2130903110;
        public static final int show_ui_contain = 2130903111;
        public static final int show_ui_edit = 2130903112;
        public static final int show_ui_spinner_item = 2130903113;
        public static final int spiner_layout = 2130903114;
        public static final int spinner = 2130903115;
        public static final int spinner_item = 2130903116;
        public static final int support_simple_spinner_dropdown_item = 2130903117;
        public static final int suspension_window = 2130903118;
        public static final int switchbutton_layout = 2130903119;
        public static final int title_container = 2130903120;
        public static final int web_ui = 2130903121;
    }

    public static final class raw {
        public static final int beep = 2131099648;
        public static final int client = 2131099649;
        public static final int index = 2131099650;
    }

    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads it.
     * A class compiled against an older copy keeps the old number until it is recompiled too, and then
     * it may fetch the wrong text with no error. The numbers here run without a gap from 2131165184 to
     * 2131165540, which is 357 values for 357 fields, so no two names share an ID.
     */
    public static final class string {
        /**
         * The abc_ entries hold the lowest IDs, 2131165184 to 2131165202, one per line in order. Code
         * should still use the names and not count offsets from the first ID.
         */
        public static final int abc_action_bar_home_description = 2131165184;
        public static final int abc_action_bar_home_description_format = 2131165185;
        public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
        public static final int abc_action_bar_up_description = 2131165187;
        public static final int abc_action_menu_overflow_description = 2131165188;
        public static final int abc_action_mode_done = 2131165189;
        public static final int abc_activity_chooser_view_see_all = 2131165190;
        public static final int abc_activitychooserview_choose_application = 2131165191;
        /**
         * Off and on sit next to each other, so on is off plus one (2131165192 + 1 = 2131165193). That
         * holds for these two values only and is no rule for other pairs.
         */
        public static final int abc_capital_off = 2131165192;
        public static final int abc_capital_on = 2131165193;
        public static final int abc_search_hint = 2131165194;
        public static final int abc_searchview_description_clear = 2131165195;
        public static final int abc_searchview_description_query = 2131165196;
        public static final int abc_searchview_description_search = 2131165197;
        public static final int abc_searchview_description_submit = 2131165198;
        public static final int abc_searchview_description_voice = 2131165199;
        public static final int abc_shareactionprovider_share_with = 2131165200;
        public static final int abc_shareactionprovider_share_with_application = 2131165201;
        public static final int abc_toolbar_collapse_description = 2131165202;
        /**
         * This name differs from there_is_no only in its first letter. Java treats them as two fields
         * with two IDs, 2131165204 and 2131165500. A search that ignores case will find both, so check
         * which one a caller needs before you rename or remove either.
         */
        public static final int There_is_no = 2131165204;
        public static final int account_exit_login = 2131165205;
        public static final int account_login = 2131165206;
        public static final int base_title = 2131165207;
        public static final int base_ts_run = 2131165208;
        public static final int binding_title = 2131165209;
        public static final int buy_auth_title = 2131165210;
        /**
         * cancel and cancle are two separate entries with their own IDs, 2131165211 and 2131165212.
         * Replacing one with the other in a caller points it at a different resource.
         */
        public static final int cancel = 2131165211;
        public static final int cancle = 2131165212;
        public static final int check_network = 2131165213;
        public static final int china_mobile = 2131165214;
        public static final int china_telecom = 2131165215;
        public static final int china_unicom = 2131165216;
        public static final int confirm = 2131165217;
        public static final int connect_network = 2131165218;
        /**
         * The _base entries (dialog_error_base, prompt_base, base_title) are ordinary entries. Nothing
         * in this class links them to the names that share their prefix.
         */
        public static final int dialog_error_base = 2131165219;
        public static final int intosetting = 2131165220;
        public static final int net_error = 2131165221;
        public static final int no_network_currently_available = 2131165222;
        public static final int not_view_info = 2131165223;
        public static final int notification_cat_detail = 2131165224;
        public static final int notification_hint = 2131165225;
        public static final int ok = 2131165226;
        public static final int parameter_error = 2131165227;
        public static final int please_buy_auth = 2131165228;
        public static final int please_open_suspension_window_permission = 2131165229;
        public static final int prompt_base = 2131165230;
        public static final int relieve_binding_phone_hint = 2131165231;
        public static final int relieve_binding_phone_title = 2131165232;
        public static final int rog_hint = 2131165233;
        public static final int script_configuration = 2131165234;
        public static final int script_error = 2131165235;
        public static final int setting_error = 2131165236;
        public static final int setting_success = 2131165237;
        public static final int the_unknown = 2131165238;
        public static final int ts_config_error = 2131165239;
        public static final int ts_service_error = 2131165240;
        public static final int ts_tscfg_error = 2131165241;
        public static final int tsplugin_hint = 2131165242;
        public static final int tsvpn_hint = 2131165243;
        public static final int tsvpn_uninstall = 2131165244;
        /**
         * ui_error, ui_error1 and ui_error2 are three IDs in a row. The number at the end of a name is
         * part of the name and is no offset to add to ui_error.
         */
        public static final int ui_error = 2131165245;
        public static final int ui_error1 = 2131165246;
        public static final int ui_error2 = 2131165247;
        public static final int accessibility_close = 2131165248;
        public static final int accessibility_introduction = 2131165249;
        public static final int accessibility_introduction_info = 2131165250;
        public static final int accessibility_service_success = 2131165251;
        public static final int accessibility_start = 2131165252;
        public static final int accessibility_switch_button = 2131165253;
        public static final int action_settings = 2131165254;
        public static final int add = 2131165255;
        public static final int add_timing = 2131165256;
        public static final int add_word_stock = 2131165257;
        public static final int address_unemprty = 2131165258;
        public static final int affirm_authentication = 2131165259;
        public static final int affirm_delete = 2131165260;
        public static final int affirm_delete_all_file = 2131165261;
        public static final int affirm_delete_all_file2 = 2131165262;
        public static final int affirm_delete_file = 2131165263;
        public static final int app = 2131165264;
        public static final int app_name = 2131165265;
        public static final int author = 2131165266;
        public static final int author_info = 2131165267;
        public static final int authorization = 2131165268;
        public static final int authorization_information = 2131165269;
        public static final int authorization_success = 2131165270;
        public static final int authorize_flag = 2131165271;
        public static final int award = 2131165272;
        public static final int back = 2131165273;
        public static final int binding = 2131165274;
        public static final int brand = 2131165275;
        public static final int buy_authorization = 2131165276;
        public static final int calls_suspend = 2131165277;
        public static final int check_network_connection = 2131165278;
        public static final int check_update = 2131165279;
        public static final int clear_log_files = 2131165280;
        public static final int clear_res_files = 2131165281;
        public static final int clearalllog = 2131165282;
        public static final int close_app = 2131165283;
        public static final int common_issue = 2131165284;
        public static final int complete = 2131165285;
        public static final int conceal_authorization_id = 2131165286;
        public static final int conceal_hint = 2131165287;
        public static final int configuration = 2131165288;
        public static final int connect_error = 2131165289;
        public static final int contact = 2131165290;
        public static final int contact_information = 2131165291;
        public static final int contact_information_info = 2131165292;
        public static final int contact_us = 2131165293;
        public static final int copied_contact_clipboard = 2131165294;
        public static final int copy_authorization_id = 2131165295;
        public static final int copy_equipment_id = 2131165296;
        public static final int core_version = 2131165297;
        public static final int create = 2131165298;
        public static final int create_success = 2131165299;
        public static final int current_version = 2131165300;
        public static final int current_version_not_update = 2131165301;
        public static final int current_version_updating = 2131165302;
        public static final int debug_switch = 2131165303;
        public static final int delete = 2131165304;
        public static final int delete_timing = 2131165305;
        public static final int density_dpi = 2131165306;
        public static final int detail = 2131165307;
        public static final int determine_delete_timing = 2131165308;
        public static final int device_number = 2131165309;
        public static final int device_number_acquisition_failed = 2131165310;
        public static final int device_test = 2131165311;
        public static final int download = 2131165312;
        public static final int download_script = 2131165313;
        public static final int duration_scale = 2131165314;
        public static final int duration_slide = 2131165315;
        public static final int edit_script = 2131165316;
        public static final int elf_input = 2131165317;
        public static final int engine_versions = 2131165318;
        public static final int equipment_info = 2131165319;
        public static final int equipment_information = 2131165320;
        public static final int equipment_name = 2131165321;
        public static final int fail_service = 2131165322;
        public static final int file_not_clear = 2131165323;
        public static final int first_refresh = 2131165324;
        /**
         * The weekday IDs are out of calendar order: mon 2131165372, tue 2131165512, wed 2131165532,
         * thu 2131165501, fri 2131165325, sat 2131165441, sun 2131165473. Code that maps a day number
         * to its label needs a name-by-name table, because adding a day index to any one ID reaches an
         * unrelated entry.
         */
        public static final int fri = 2131165325;
        public static final int func_explain = 2131165326;
        public static final int get_file_defeated = 2131165327;
        public static final int get_ip_error = 2131165328;
        public static final int get_log_path_error = 2131165329;
        public static final int get_resource_path_error = 2131165330;
        public static final int get_root_error = 2131165331;
        public static final int get_time_info = 2131165332;
        public static final int go_open = 2131165333;
        public static final int go_setting = 2131165334;
        public static final int hidden_pattern_hint = 2131165335;
        public static final int hint = 2131165336;
        public static final int hint_already_authorization = 2131165337;
        public static final int hint_app_up_1 = 2131165338;
        public static final int hint_app_up_2 = 2131165339;
        public static final int hint_app_up_constraint = 2131165340;
        public static final int hint_authorization_binding_0 = 2131165341;
        public static final int hint_authorization_format_mistake = 2131165342;
        public static final int hint_click_exit = 2131165343;
        public static final int hint_copy_succeed = 2131165344;
        public static final int hint_delete_failure = 2131165345;
        public static final int hint_delete_succeed = 2131165346;
        public static final int hint_delete_succeed2 = 2131165347;
        public static final int hint_download_script_succeed = 2131165348;
        public static final int hint_file_exist = 2131165349;
        public static final int hint_hint_luac = 2131165350;
        public static final int hint_hint_no_luac = 2131165351;
        public static final int hint_save_base_path = 2131165352;
        public static final int hint_up_failure = 2131165353;
        public static final int hint_up_succeed = 2131165354;
        public static final int ignore = 2131165355;
        public static final int invalid_authorization_code = 2131165356;
        public static final int is_activate_trial = 2131165357;
        public static final int judge_floating_frame_ = 2131165358;
        public static final int lan_service = 2131165359;
        public static final int lead = 2131165360;
        public static final int load_fail_click_retry = 2131165361;
        public static final int loading = 2131165362;
        public static final int log = 2131165363;
        public static final int log_path = 2131165364;
        public static final int log_preview = 2131165365;
        public static final int main_else = 2131165366;
        public static final int main_script = 2131165367;
        public static final int management_regularly = 2131165368;
        public static final int manufacturer = 2131165369;
        public static final int message_error_check_sprite = 2131165370;
        public static final int model = 2131165371;
        public static final int mon = 2131165372;
        public static final int more = 2131165373;
        public static final int more_feed_center = 2131165374;
        public static final int more_help_center = 2131165375;
        public static final int more_hint = 2131165376;
        public static final int more_look_center = 2131165377;
        public static final int more_title = 2131165378;
        public static final int my_script = 2131165379;
        public static final int network_ip = 2131165380;
        public static final int new_file = 2131165381;
        public static final int new_file_name = 2131165382;
        public static final int new_file_name2 = 2131165383;
        public static final int new_folder = 2131165384;
        public static final int new_folder_name = 2131165385;
        public static final int no_data = 2131165386;
        public static final int no_log = 2131165387;
        public static final int no_network_connection = 2131165388;
        public static final int no_prompt = 2131165389;
        public static final int no_resource = 2131165390;
        public static final int not_root = 2131165391;
        public static final int not_sprite = 2131165392;
        public static final int not_time = 2131165393;
        public static final int notdata = 2131165394;
        /**
         * The ten digit entries are consecutive, so num_k equals num_0 plus k, for example num_7 =
         * 2131165395 + 7 = 2131165402. Code that relies on this arithmetic breaks silently once any
         * entry comes between them. Referencing each field by name avoids that.
         */
        public static final int num_0 = 2131165395;
        public static final int num_1 = 2131165396;
        public static final int num_2 = 2131165397;
        public static final int num_3 = 2131165398;
        public static final int num_4 = 2131165399;
        public static final int num_5 = 2131165400;
        public static final int num_6 = 2131165401;
        public static final int num_7 = 2131165402;
        public static final int num_8 = 2131165403;
        public static final int num_9 = 2131165404;
        public static final int operation_script = 2131165405;
        public static final int phone_stop = 2131165406;
        public static final int phone_stop_text = 2131165407;
        public static final int photo_album = 2131165408;
        public static final int please_authorization_code = 2131165409;
        public static final int please_input = 2131165410;
        public static final int please_reopen_scan = 2131165411;
        public static final int please_start_service = 2131165412;
        public static final int plug_in = 2131165413;
        public static final int procedure_versions = 2131165414;
        public static final int product_authorization = 2131165415;
        public static final int pull_to_refresh_pull_down_label = 2131165416;
        public static final int pull_to_refresh_refreshing_label = 2131165417;
        public static final int pull_to_refresh_release_label = 2131165418;
        public static final int pull_to_refresh_tap_label = 2131165419;
        public static final int qq = 2131165420;
        public static final int qq_group = 2131165421;
        public static final int qr_code_scanner = 2131165422;
        public static final int rechristen = 2131165423;
        public static final int redact = 2131165424;
        public static final int relieve = 2131165425;
        public static final int repeat = 2131165426;
        public static final int request_permissions = 2131165427;
        public static final int request_permissions_content = 2131165428;
        public static final int res_preview = 2131165429;
        public static final int resolution = 2131165430;
        public static final int resource = 2131165431;
        public static final int resource_path = 2131165432;
        public static final int return_app = 2131165433;
        public static final int return_error_check_sprite = 2131165434;
        public static final int root = 2131165435;
        public static final int rooted = 2131165436;
        public static final int run_app = 2131165437;
        public static final int run_now = 2131165438;
        public static final int run_sprite_error = 2131165439;
        public static final int run_stop = 2131165440;
        public static final int sat = 2131165441;
        public static final int save = 2131165442;
        public static final int script_activation_off = 2131165443;
        public static final int script_authorization = 2131165444;
        public static final int script_authorization_code = 2131165445;
        public static final int script_folder_contains_error_files = 2131165446;
        public static final int script_not_available_trial = 2131165447;
        public static final int script_prompts = 2131165448;
        public static final int script_timing = 2131165449;
        public static final int seek_script = 2131165450;
        public static final int select_operation_performed = 2131165451;
        public static final int select_qr_code = 2131165452;
        public static final int selfmotion_service = 2131165453;
        public static final int service_not_start_cannot_run_sprite = 2131165454;
        public static final int service_starting = 2131165455;
        public static final int set = 2131165456;
        public static final int set_key = 2131165457;
        public static final int set_start = 2131165458;
        public static final int set_time = 2131165459;
        public static final int set_transcribe = 2131165460;
        public static final int shake = 2131165461;
        public static final int shake_text = 2131165462;
        public static final int skip = 2131165463;
        public static final int sprite_type_error = 2131165464;
        public static final int start_lead_file = 2131165465;
        public static final int start_search_file = 2131165466;
        public static final int start_setvice_off = 2131165467;
        public static final int start_setvice_on = 2131165468;
        public static final int start_stop_script = 2131165469;
        public static final int started_service = 2131165470;
        /**
         * This value is out of place in the file. At 2131165203 it lies between the last abc_ entry
         * (2131165202) and There_is_no (2131165204), so the order of the lines is not the order of the
         * numbers. Sorting or searching by position in this file does not match sorting by ID.
         */
        public static final int status_bar_notification_info_overflow = 2131165203;
        public static final int stop_script = 2131165471;
        public static final int submit = 2131165472;
        public static final int sun = 2131165473;
        public static final int suspension_window = 2131165474;
        public static final int suspension_window_text = 2131165475;
        public static final int system_version = 2131165476;
        public static final int taobao_shop = 2131165477;
        public static final int test_start = 2131165478;
        public static final int text_activate_probation = 2131165479;
        public static final int text_announcement = 2131165480;
        public static final int text_authorization = 2131165481;
        /**
         * Spellings such as tiem and setvice are part of the field names. Callers must use them
         * exactly as written, and renaming one means changing every reference.
         */
        public static final int text_authorization_tiem = 2131165482;
        public static final int text_award_1 = 2131165483;
        public static final int text_award_2 = 2131165484;
        public static final int text_close = 2131165485;
        public static final int text_copy = 2131165486;
        public static final int text_details = 2131165487;
        public static final int text_lead = 2131165488;
        public static final int text_now_path = 2131165489;
        public static final int text_rename = 2131165490;
        public static final int text_run_script = 2131165491;
        public static final int text_scan = 2131165492;
        public static final int text_script = 2131165493;
        public static final int text_select_hint = 2131165494;
        public static final int text_setting = 2131165495;
        public static final int text_start_setvice = 2131165496;
        public static final int text_transcribe = 2131165497;
        public static final int text_vali_tiem = 2131165498;
        public static final int text_wifi_transmit = 2131165499;
        /**
         * This is the lower-case twin of There_is_no and has a different ID, 2131165500.
         */
        public static final int there_is_no = 2131165500;
        public static final int thu = 2131165501;
        public static final int tiem_h = 2131165502;
        public static final int tiem_min = 2131165503;
        public static final int timing_cycle = 2131165504;
        /**
         * dalvarel, app_name and app are three separate IDs. Nothing in this class says they
         * resolve to the same text.
         */
        public static final int dalvarel = 2131165505;
        public static final int transcribe_hint = 2131165506;
        public static final int transcribe_script = 2131165507;
        public static final int tray__authority = 2131165508;
        public static final int trial_expired = 2131165509;
        public static final int try_restart_service = 2131165510;
        public static final int tryout = 2131165511;
        public static final int tue = 2131165512;
        public static final int turn_on_light = 2131165513;
        public static final int unknown = 2131165514;
        public static final int up_file_name = 2131165515;
        public static final int update = 2131165516;
        public static final int update_failed = 2131165517;
        public static final int update_login_password_title = 2131165518;
        public static final int update_success = 2131165519;
        public static final int upgrade = 2131165520;
        public static final int upgradeScript = 2131165521;
        public static final int uprefresh_time = 2131165522;
        public static final int user_agreement = 2131165523;
        public static final int volume_add = 2131165524;
        public static final int volume_reduce = 2131165525;
        public static final int volume_set = 2131165526;
        public static final int volume_switch = 2131165527;
        public static final int volume_text = 2131165528;
        public static final int warning_1 = 2131165529;
        public static final int warning_2 = 2131165530;
        public static final int wechat = 2131165531;
        public static final int wed = 2131165532;
        public static final int widget_alert_dialog__title = 2131165533;
        public static final int wifi_text_headline = 2131165534;
        public static final int wifi_text_hint = 2131165535;
        public static final int wifi_text_ip = 2131165536;
        public static final int wifi_text_ip_hint = 2131165537;
        public static final int wrong_format = 2131165538;
        /**
         * A one-letter name like this is easy to shadow with a local variable called x. Qualify it
         * with the class name where a local of that name is in scope.
         */
        public static final int x = 2131165539;
        public static final int xuan_fu_chuang_wei_kai_qi = 2131165540;
    }

    /**
     * Each constant is an int handle for a color resource, not a color value, so it must be resolved
     * through the resources before use. The ids are fixed when the resources are built, so they should
     * only change when the resources are rebuilt together with this class.
     */
    public static final class color {
        /**
         * All ids here share the high part 0x7f0d, which marks the color type in this package. Only
         * the low four hex digits tell one entry from another.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d008c;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f0d008d;
        public static final int abc_color_highlight_material = 0x7f0d008e;
        /**
         * Low numbers such as 0x0000 to 0x008b belong to plain colors. Values from 0x008c upward, such
         * as this block and the entries at 0x0096 to 0x009a, sit after them, so the id order does not
         * follow the alphabetical order of the names.
         */
        public static final int abc_input_method_navigation_guard = 0x7f0d0000;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f0d008f;
        public static final int abc_primary_text_disable_only_material_light = 0x7f0d0090;
        public static final int abc_primary_text_material_dark = 0x7f0d0091;
        public static final int abc_primary_text_material_light = 0x7f0d0092;
        public static final int abc_search_url_text = 0x7f0d0093;
        public static final int abc_search_url_text_normal = 0x7f0d0001;
        public static final int abc_search_url_text_pressed = 0x7f0d0002;
        public static final int abc_search_url_text_selected = 0x7f0d0003;
        public static final int abc_secondary_text_material_dark = 0x7f0d0094;
        public static final int abc_secondary_text_material_light = 0x7f0d0095;
        public static final int accent_material_dark = 0x7f0d0004;
        public static final int accent_material_light = 0x7f0d0005;
        public static final int activity_gray = 0x7f0d0006;
        public static final int activity_red = 0x7f0d0007;
        public static final int activity_text_blue = 0x7f0d0008;
        public static final int activity_top_bg_black = 0x7f0d0009;
        public static final int activity_top_bg_black_press = 0x7f0d000a;
        public static final int activity_white = 0x7f0d000b;
        public static final int background_floating_material_dark = 0x7f0d000c;
        public static final int background_floating_material_light = 0x7f0d000d;
        public static final int background_material_dark = 0x7f0d000e;
        public static final int background_material_light = 0x7f0d000f;
        public static final int black = 0x7f0d0010;
        public static final int blue = 0x7f0d0011;
        public static final int bright_foreground_disabled_material_dark = 0x7f0d0012;
        public static final int bright_foreground_disabled_material_light = 0x7f0d0013;
        public static final int bright_foreground_inverse_material_dark = 0x7f0d0014;
        public static final int bright_foreground_inverse_material_light = 0x7f0d0015;
        public static final int bright_foreground_material_dark = 0x7f0d0016;
        public static final int bright_foreground_material_light = 0x7f0d0017;
        /**
         * The hex digits in a name like this one are part of the resource name only. The id below is
         * unrelated to the color it holds, so changing the color keeps the name unless the name is
         * edited too.
         */
        public static final int button_1c9e6c = 0x7f0d0018;
        public static final int button_material_dark = 0x7f0d0019;
        public static final int button_material_light = 0x7f0d001a;
        public static final int color_00a8e9 = 0x7f0d001b;
        public static final int color_1c9e6c = 0x7f0d001c;
        public static final int color_20a759 = 0x7f0d001d;
        public static final int color_238 = 0x7f0d001e;
        public static final int color_242424 = 0x7f0d001f;
        public static final int color_262626 = 0x7f0d0020;
        public static final int color_3B3B41 = 0x7f0d0021;
        public static final int color_3a3a3a = 0x7f0d0022;
        public static final int color_444444 = 0x7f0d0023;
        public static final int color_4e4e4f = 0x7f0d0024;
        public static final int color_505050 = 0x7f0d0025;
        public static final int color_606060 = 0x7f0d0026;
        public static final int color_666666 = 0x7f0d0027;
        public static final int color_6c6c6c = 0x7f0d0028;
        public static final int color_807a60 = 0x7f0d0029;
        public static final int color_888888 = 0x7f0d002a;
        public static final int color_8a8a8a = 0x7f0d002b;
        public static final int color_9e9e9e = 0x7f0d002c;
        public static final int color_a8a8a8 = 0x7f0d002d;
        public static final int color_b8b8b8 = 0x7f0d002e;
        public static final int color_bbbbbb = 0x7f0d002f;
        public static final int color_bcbcbc = 0x7f0d0030;
        public static final int color_c8c4a2 = 0x7f0d0031;
        public static final int color_c8c8c8 = 0x7f0d0032;
        /**
         * This name has eight hex digits while its neighbours have six, so the digits in a name cannot
         * be relied on to share one length.
         */
        public static final int color_cc000000 = 0x7f0d0033;
        public static final int color_cd3d3d = 0x7f0d0034;
        public static final int color_d0d0d0 = 0x7f0d0035;
        public static final int color_d4d4d4 = 0x7f0d0036;
        public static final int color_dadada = 0x7f0d0037;
        public static final int color_dcdcdc = 0x7f0d0038;
        public static final int color_e1e1e1 = 0x7f0d0039;
        public static final int color_eeeeee = 0x7f0d003a;
        public static final int color_f3f3f3 = 0x7f0d003b;
        public static final int color_f6f6f6 = 0x7f0d003c;
        public static final int color_f8f8f8 = 0x7f0d003d;
        public static final int color_f9f9f9 = 0x7f0d003e;
        public static final int color_fe550a = 0x7f0d003f;
        public static final int color_ff0042 = 0x7f0d0040;
        /**
         * Names containing "selector" or "selecter" here carry ids at 0x0096 or later, in the same
         * range as the other upper entries. Code should resolve them the same way as any other color
         * id, never read the number as a color.
         */
        public static final int color_selecter_black_white = 0x7f0d0096;
        public static final int color_separator = 0x7f0d0041;
        public static final int dark_blue = 0x7f0d0042;
        public static final int dark_gray = 0x7f0d0043;
        public static final int dim_foreground_disabled_material_dark = 0x7f0d0044;
        public static final int dim_foreground_disabled_material_light = 0x7f0d0045;
        public static final int dim_foreground_material_dark = 0x7f0d0046;
        public static final int dim_foreground_material_light = 0x7f0d0047;
        public static final int feed_back_txt_color_selector = 0x7f0d0097;
        /**
         * This name is made of digits alone. Any meaning it suggests comes from the resource, and the
         * id is an ordinary handle like the rest.
         */
        public static final int ffffffff = 0x7f0d0048;
        public static final int flag_1 = 0x7f0d0049;
        public static final int flag_2 = 0x7f0d004a;
        public static final int flag_3 = 0x7f0d004b;
        public static final int flag_4 = 0x7f0d004c;
        public static final int flag_5 = 0x7f0d004d;
        public static final int foreground_material_dark = 0x7f0d004e;
        public static final int foreground_material_light = 0x7f0d004f;
        public static final int gray = 0x7f0d0050;
        public static final int green = 0x7f0d0051;
        public static final int half_transparence = 0x7f0d0052;
        public static final int highlighted_text_material_dark = 0x7f0d0053;
        public static final int highlighted_text_material_light = 0x7f0d0054;
        public static final int hint_foreground_material_dark = 0x7f0d0055;
        public static final int hint_foreground_material_light = 0x7f0d0056;
        public static final int home_list_bg = 0x7f0d0057;
        /**
         * This entry is at 0x0098, apart from the other ksw_md entries at 0x0058 to 0x005e, so entries
         * with a shared prefix do not always have neighbouring ids.
         */
        public static final int ksw_md_back_color = 0x7f0d0098;
        public static final int ksw_md_ripple_checked = 0x7f0d0058;
        public static final int ksw_md_ripple_normal = 0x7f0d0059;
        public static final int ksw_md_solid_checked = 0x7f0d005a;
        public static final int ksw_md_solid_checked_disable = 0x7f0d005b;
        public static final int ksw_md_solid_disable = 0x7f0d005c;
        public static final int ksw_md_solid_normal = 0x7f0d005d;
        public static final int ksw_md_solid_shadow = 0x7f0d005e;
        public static final int material_blue_grey_800 = 0x7f0d005f;
        public static final int material_blue_grey_900 = 0x7f0d0060;
        public static final int material_blue_grey_950 = 0x7f0d0061;
        public static final int material_deep_teal_200 = 0x7f0d0062;
        public static final int material_deep_teal_500 = 0x7f0d0063;
        public static final int material_grey_100 = 0x7f0d0064;
        public static final int material_grey_300 = 0x7f0d0065;
        public static final int material_grey_50 = 0x7f0d0066;
        public static final int material_grey_600 = 0x7f0d0067;
        public static final int material_grey_800 = 0x7f0d0068;
        public static final int material_grey_850 = 0x7f0d0069;
        public static final int material_grey_900 = 0x7f0d006a;
        public static final int orange = 0x7f0d006b;
        public static final int popup585858 = 0x7f0d006c;
        public static final int popupe9e9e9 = 0x7f0d006d;
        public static final int primary_dark_material_dark = 0x7f0d006e;
        public static final int primary_dark_material_light = 0x7f0d006f;
        public static final int primary_material_dark = 0x7f0d0070;
        public static final int primary_material_light = 0x7f0d0071;
        public static final int primary_text_default_material_dark = 0x7f0d0072;
        public static final int primary_text_default_material_light = 0x7f0d0073;
        public static final int primary_text_disabled_material_dark = 0x7f0d0074;
        public static final int primary_text_disabled_material_light = 0x7f0d0075;
        public static final int red = 0x7f0d0076;
        public static final int ripple_material_dark = 0x7f0d0077;
        public static final int ripple_material_light = 0x7f0d0078;
        public static final int secondary_text_default_material_dark = 0x7f0d0079;
        public static final int secondary_text_default_material_light = 0x7f0d007a;
        public static final int secondary_text_disabled_material_dark = 0x7f0d007b;
        public static final int secondary_text_disabled_material_light = 0x7f0d007c;
        public static final int separator = 0x7f0d007d;
        public static final int switch_thumb_disabled_material_dark = 0x7f0d007e;
        public static final int switch_thumb_disabled_material_light = 0x7f0d007f;
        /**
         * The two switch_thumb_material entries are at 0x0099 and 0x009a, while the disabled and
         * normal thumb entries next to them in name sit at 0x007e to 0x0081.
         */
        public static final int switch_thumb_material_dark = 0x7f0d0099;
        public static final int switch_thumb_material_light = 0x7f0d009a;
        public static final int switch_thumb_normal_material_dark = 0x7f0d0080;
        public static final int switch_thumb_normal_material_light = 0x7f0d0081;
        public static final int text_black = 0x7f0d0082;
        public static final int text_blue = 0x7f0d0083;
        public static final int text_color = 0x7f0d0084;
        public static final int text_enable_color = 0x7f0d0085;
        public static final int text_gray = 0x7f0d0086;
        public static final int textcolor = 0x7f0d0087;
        public static final int transparence = 0x7f0d0088;
        public static final int transparent = 0x7f0d0089;
        public static final int white = 0x7f0d008a;
        public static final int yellow = 0x7f0d008b;
    }

    /**
     * Each constant is an int handle for a dimension resource, so the size in pixels comes from the
     * resources at run time and may differ by device. As with colors, the ids only hold while this
     * class and the built resources match.
     */
    public static final class dimen {
        /**
         * All ids share the high part 0x7f09, which marks the dimen type. Code comparing ids from both
         * classes can therefore never find one equal to an entry in R$color.
         */
        public static final int abc_action_bar_content_inset_material = 0x7f09000d;
        /**
         * The lowest numbers, 0x0000 to 0x000c, are not in name order: here 0x0001, the alert button
         * bar at 0x0000 and dialog sizes at 0x0006 to 0x000b. Sorting by name will not give sorted
         * ids.
         */
        public static final int abc_action_bar_default_height_material = 0x7f090001;
        public static final int abc_action_bar_default_padding_end_material = 0x7f09000e;
        public static final int abc_action_bar_default_padding_start_material = 0x7f09000f;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f090011;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f090012;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f090013;
        public static final int abc_action_bar_progress_bar_size = 0x7f090002;
        public static final int abc_action_bar_stacked_max_height = 0x7f090014;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f090015;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f090016;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090017;
        public static final int abc_action_button_min_height_material = 0x7f090018;
        public static final int abc_action_button_min_width_material = 0x7f090019;
        public static final int abc_action_button_min_width_overflow_material = 0x7f09001a;
        public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
        public static final int abc_button_inset_horizontal_material = 0x7f09001b;
        public static final int abc_button_inset_vertical_material = 0x7f09001c;
        public static final int abc_button_padding_horizontal_material = 0x7f09001d;
        public static final int abc_button_padding_vertical_material = 0x7f09001e;
        /**
         * An entry named "config" still resolves through the same dimension lookup as the others, so
         * its id gives no hint of how it is stored.
         */
        public static final int abc_config_prefDialogWidth = 0x7f090005;
        public static final int abc_control_corner_material = 0x7f09001f;
        public static final int abc_control_inset_material = 0x7f090020;
        public static final int abc_control_padding_material = 0x7f090021;
        public static final int abc_dialog_fixed_height_major = 0x7f090006;
        public static final int abc_dialog_fixed_height_minor = 0x7f090007;
        public static final int abc_dialog_fixed_width_major = 0x7f090008;
        public static final int abc_dialog_fixed_width_minor = 0x7f090009;
        public static final int abc_dialog_list_padding_vertical_material = 0x7f090022;
        public static final int abc_dialog_min_width_major = 0x7f09000a;
        public static final int abc_dialog_min_width_minor = 0x7f09000b;
        public static final int abc_dialog_padding_material = 0x7f090023;
        public static final int abc_dialog_padding_top_material = 0x7f090024;
        /**
         * Names such as the alpha entries below read like fractions rather than sizes, so the lookup
         * used must fit the kind of value stored in the resource, not just the fact that the id is in
         * this class.
         */
        public static final int abc_disabled_alpha_material_dark = 0x7f090025;
        public static final int abc_disabled_alpha_material_light = 0x7f090026;
        public static final int abc_dropdownitem_icon_width = 0x7f090027;
        public static final int abc_dropdownitem_text_padding_left = 0x7f090028;
        public static final int abc_dropdownitem_text_padding_right = 0x7f090029;
        public static final int abc_edit_text_inset_bottom_material = 0x7f09002a;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f09002b;
        public static final int abc_edit_text_inset_top_material = 0x7f09002c;
        public static final int abc_floating_window_z = 0x7f09002d;
        public static final int abc_list_item_padding_horizontal_material = 0x7f09002e;
        public static final int abc_panel_menu_list_width = 0x7f09002f;
        public static final int abc_search_view_preferred_width = 0x7f090030;
        public static final int abc_search_view_text_min_width = 0x7f09000c;
        public static final int abc_seekbar_track_background_height_material = 0x7f090031;
        public static final int abc_seekbar_track_progress_height_material = 0x7f090032;
        public static final int abc_select_dialog_padding_start_material = 0x7f090033;
        /**
         * This id, 0x0010, lies between the action bar entries at 0x000f and 0x0011, though the name
         * sorts much later. This shows that id order follows something other than name.
         */
        public static final int abc_switch_padding = 0x7f090010;
        public static final int abc_text_size_body_1_material = 0x7f090034;
        public static final int abc_text_size_body_2_material = 0x7f090035;
        public static final int abc_text_size_button_material = 0x7f090036;
        public static final int abc_text_size_caption_material = 0x7f090037;
        public static final int abc_text_size_display_1_material = 0x7f090038;
        public static final int abc_text_size_display_2_material = 0x7f090039;
        public static final int abc_text_size_display_3_material = 0x7f09003a;
        public static final int abc_text_size_display_4_material = 0x7f09003b;
        public static final int abc_text_size_headline_material = 0x7f09003c;
        public static final int abc_text_size_large_material = 0x7f09003d;
        public static final int abc_text_size_medium_material = 0x7f09003e;
        public static final int abc_text_size_menu_material = 0x7f09003f;
        public static final int abc_text_size_small_material = 0x7f090040;
        public static final int abc_text_size_subhead_material = 0x7f090041;
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
        public static final int abc_text_size_title_material = 0x7f090042;
        public static final int abc_text_size_title_material_toolbar = 0x7f090004;
        public static final int activity_horizontal_margin = 0x7f090043;
        public static final int activity_top_height = 0x7f090044;
        public static final int activity_vertical_margin = 0x7f090045;
        public static final int default_margin_min = 0x7f090046;
        public static final int disabled_alpha_material_dark = 0x7f090047;
        public static final int disabled_alpha_material_light = 0x7f090048;
        /**
         * Names such as dp_45 and sp_18 point to unit suffixes only in words. The resolved value comes
         * from the resource, so a changed size may no longer match what the name says.
         */
        public static final int dp_45 = 0x7f090049;
        public static final int dp_title_height = 0x7f09004a;
        public static final int highlight_alpha_material_colored = 0x7f09004b;
        public static final int highlight_alpha_material_dark = 0x7f09004c;
        public static final int highlight_alpha_material_light = 0x7f09004d;
        /**
         * The ksw_md thumb entries take up one unbroken run from 0x004e to 0x0055, unlike the matching
         * color entries, which are split.
         */
        public static final int ksw_md_thumb_ripple_size = 0x7f09004e;
        public static final int ksw_md_thumb_shadow_inset = 0x7f09004f;
        public static final int ksw_md_thumb_shadow_inset_bottom = 0x7f090050;
        public static final int ksw_md_thumb_shadow_inset_top = 0x7f090051;
        public static final int ksw_md_thumb_shadow_offset = 0x7f090052;
        public static final int ksw_md_thumb_shadow_size = 0x7f090053;
        public static final int ksw_md_thumb_solid_inset = 0x7f090054;
        public static final int ksw_md_thumb_solid_size = 0x7f090055;
        public static final int notification_large_icon_height = 0x7f090056;
        public static final int notification_large_icon_width = 0x7f090057;
        public static final int notification_subtext_size = 0x7f090058;
        public static final int sp_18 = 0x7f090059;
    }

    /**
     * Like the string IDs, these two constants are copied into every class that reads them, so callers
     * must be recompiled whenever a value here changes.
     */
    public static final class xml {
        public static final int method = 2131034112;
        public static final int touchspritelf = 2131034113;
    }

    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int banner_point_normal = 2130837505;
        public static final int banner_point_pressed = 2130837506;
        public static final int bg_syspension_lock_off = 2130837507;
        public static final int bg_syspension_lock_on = 2130837508;
        public static final int bg_syspension_pause = 2130837509;
        public static final int bg_syspension_start = 2130837510;
        public static final int drop_down = 2130837511;
        public static final int drop_up = 2130837512;
        public static final int otherlist_l_ic_bmp = 2130837513;
        public static final int otherlist_l_ic_log = 2130837514;
        public static final int otherlist_l_ic_other = 2130837515;
        public static final int otherlist_l_ic_png = 2130837516;
        public static final int scriptlist_r_ic_arrow = 2130837517;
        public static final int scriptlist_scan_ic_album_activation_6 = 2130837518;
        public static final int scriptlist_scan_ic_album_default_3 = 2130837519;
        public static final int show_ui_combobox_item_bg = 2130837520;
        public static final int xjl_ic_bg_drawer_arrow_left = 2130837521;
        public static final int xjl_ic_bg_drawer_arrow_right = 2130837522;
        public static final int xjl_ic_bg_n = 2130837523;
        public static final int xjl_ic_bg_noservice = 2130837524;
        public static final int xjl_ic_bg_pause = 2130837525;
        public static final int xjl_ic_bg_running = 2130837526;
    }

    public static final class anim {
        public static final int push_left_in = 2130968576;
        public static final int push_left_out = 2130968577;
        public static final int push_right_in = 2130968578;
        public static final int push_right_out = 2130968579;
    }

    public static final class array {
        public static final int authorization_state = 2131230720;
        public static final int time = 2131230721;
        public static final int weeks = 2131230722;
    }
}
