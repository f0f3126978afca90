package com.dalvarel.android;

/**
 * Each constant is an int handle for a color resource, not a color value, so it must be resolved
 * through the resources before use. The ids are fixed when the resources are built, so they should
 * only change when the resources are rebuilt together with this class.
 */
public final class R$color {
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
