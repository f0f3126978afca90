package com.dalvarel.android;

/**
 * Each constant is an int handle for a dimension resource, so the size in pixels comes from the
 * resources at run time and may differ by device. As with colors, the ids only hold while this
 * class and the built resources match.
 */
public final class R$dimen {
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
