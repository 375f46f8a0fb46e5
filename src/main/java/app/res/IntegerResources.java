/*
 * Holds named int constants as a static table with no behaviour; callers read the fields directly,
 * and the class keeps no state beyond them.
 */
package app.res;

public final class IntegerResources {

    public static final int abc_config_activityDefaultDur = 2131296256;
    public static final int abc_config_activityShortDur = 2131296257;
    public static final int app_bar_elevation_anim_duration = 2131296261;
    public static final int bottom_sheet_slide_duration = 2131296262;
    public static final int cancel_button_image_alpha = 2131296263;
    public static final int config_tooltipAnimTime = 2131296264;
    public static final int design_snackbar_text_max_lines = 2131296266;
    public static final int design_tab_indicator_anim_duration_ms = 2131296267;
    /**
     * Assigned in the static block rather than here, so it is not a compile-time constant: readers
     * fetch it at run time, and it cannot serve as a switch case label.
     */
    public static final int filters_toggle_anim_length;
    public static final int hide_password_duration = 2131296270;
    public static final int mtrl_btn_anim_delay_ms = 2131296271;
    public static final int mtrl_btn_anim_duration_ms = 2131296272;
    public static final int mtrl_chip_anim_duration = 2131296273;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131296274;
    public static final int offers_filters_anim_length = 2131296275;
    public static final int show_password_duration = 2131296276;
    public static final int status_bar_notification_info_maxnum = 2131296277;

    static {
        filters_toggle_anim_length = 2131296268;
    }
}
