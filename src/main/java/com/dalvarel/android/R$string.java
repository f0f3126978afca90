package com.dalvarel.android;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it.
 * A class compiled against an older copy keeps the old number until it is recompiled too, and then
 * it may fetch the wrong text with no error. The numbers here run without a gap from 2131165184 to
 * 2131165540, which is 357 values for 357 fields, so no two names share an ID.
 */
public final class R$string {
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
