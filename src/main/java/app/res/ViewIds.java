/*
 * Maps names to fixed int values in one static table with no methods, so code that needs one of
 * these ints refers to it by name. Most fields carry their value in the declaration and are
 * compile-time constants, which the compiler copies into each class that reads them. The rest are
 * blank finals filled in by the static block, which runs once when the class is first initialized.
 * Changing a declared value therefore needs every reader rebuilt, while a value set in the static
 * block is picked up at run time.
 */
package app.res;

/**
 * Each name maps to its own int here; if two fields shared a value, code that compares ids with ==
 * could not tell those names apart.
 */
public final class ViewIds {

    /**
     * Values climb with gaps rather than in steps of one, so never derive an id by arithmetic:
     * accelerate is 2131230730 and accelerateDecelerate is 2131230731, yet action0 jumps to
     * 2131230766.
     */
    public static final int accelerate = 2131230730;
    public static final int accelerateDecelerate = 2131230731;
    public static final int action0 = 2131230766;
    public static final int action_bar = 2131230768;
    public static final int action_bar_activity_content = 2131230769;
    public static final int action_bar_container = 2131230770;
    public static final int action_bar_root = 2131230771;
    public static final int action_bar_spinner = 2131230772;
    public static final int action_bar_subtitle = 2131230773;
    public static final int action_bar_title = 2131230774;
    public static final int action_container = 2131230775;
    public static final int action_context_bar = 2131230776;
    public static final int action_divider = 2131230777;
    public static final int action_image = 2131230778;
    public static final int action_menu_divider = 2131230779;
    public static final int action_menu_presenter = 2131230780;
    public static final int action_mode_bar = 2131230781;
    public static final int action_mode_bar_stub = 2131230782;
    public static final int action_mode_close_button = 2131230783;
    public static final int action_text = 2131230787;
    public static final int actions = 2131230788;
    public static final int activity_chooser_view_content = 2131230797;
    /**
     * Blank final: its value, 2131230799, comes from the static block, so this field is read at
     * run time and cannot appear as a case label or annotation value.
     */
    public static final int activity_web_webview_fragment;
    public static final int add = 2131230800;
    public static final int alertTitle = 2131230804;
    public static final int alpha = 2131230807;
    public static final int always = 2131230809;
    public static final int anticipate = 2131230812;
    public static final int anticipateOvershoot = 2131230813;
    public static final int app_bar = 2131230814;
    public static final int async = 2131230816;
    public static final int auto = 2131230817;
    public static final int beginning = 2131230826;
    public static final int blocking = 2131230829;
    public static final int bottom = 2131230830;
    public static final int bounce = 2131230831;
    /**
     * Also a blank final; the compiler requires the static block to assign it exactly once, so
     * deleting or duplicating that assignment stops the build.
     */
    public static final int btn_filter;
    public static final int buttonPanel = 2131230843;
    public static final int calligraphy_tag_id = 2131230847;
    public static final int cancel_action = 2131230848;
    public static final int center = 2131230851;
    public static final int centerCrop = 2131230852;
    public static final int center_horizontal = 2131230853;
    public static final int center_vertical = 2131230854;
    public static final int checkbox = 2131230857;
    public static final int chronometer = 2131230861;
    public static final int cl_bottom = 2131230862;
    public static final int cl_bottom_share = 2131230863;
    /**
     * This field and cl_top get consecutive values, 2131230864 and 2131230865, from the static
     * block, while cl_bottom_share just above holds 2131230863 as a declared constant.
     */
    public static final int cl_progress_container;
    public static final int cl_top;
    public static final int clip_horizontal = 2131230867;
    public static final int clip_vertical = 2131230868;
    public static final int collapseActionView = 2131230869;
    public static final int color = 2131230870;
    public static final int container = 2131230899;
    public static final int content = 2131230900;
    public static final int contentPanel = 2131230901;
    public static final int contentView = 2131230902;
    public static final int coordinator = 2131230904;
    public static final int custom = 2131230908;
    public static final int customPanel = 2131230909;
    public static final int decelerate = 2131230913;
    public static final int decor_content_parent = 2131230915;
    public static final int default_activity_button = 2131230916;
    public static final int design_bottom_sheet = 2131230920;
    public static final int design_menu_item_action_area = 2131230921;
    public static final int design_menu_item_action_area_stub = 2131230922;
    public static final int design_menu_item_text = 2131230923;
    public static final int design_navigation_view = 2131230924;
    public static final int disableHome = 2131230929;
    public static final int drawer_group = 2131230940;
    public static final int drawer_layout = 2131230941;
    public static final int edit_query = 2131230945;
    public static final int emptyView = 2131230947;
    public static final int empty_message = 2131230948;
    public static final int end = 2131230950;
    public static final int end_padder = 2131230953;
    public static final int enterAlways = 2131230954;
    public static final int enterAlwaysCollapsed = 2131230955;
    public static final int errorView = 2131230957;
    public static final int exitUntilCollapsed = 2131230959;
    public static final int expand_activities_button = 2131230960;
    /**
     * Set to 2131230961 in the static block, between expand_activities_button at 2131230960 and
     * expanded_menu at 2131230963; where a value is assigned does not change its place in the
     * numbering.
     */
    public static final int expandableLayout;
    public static final int expanded_menu = 2131230963;
    public static final int fastOutLinearIn = 2131230965;
    public static final int fastOutSlowIn = 2131230966;
    public static final int fill = 2131230975;
    public static final int fill_horizontal = 2131230976;
    public static final int fill_vertical = 2131230977;
    public static final int filled = 2131230978;
    public static final int filterBar = 2131230979;
    /**
     * This field and the six filter fields below are all blank finals; their values run from
     * 2131230980 to 2131230987 but skip 2131230983, so adjacent names need not hold adjacent
     * numbers.
     */
    public static final int filterHeader;
    public static final int filterHeaderExpandedIndicatorIcon;
    public static final int filterHeaderName;
    public static final int filter_value_checked;
    public static final int filter_value_container;
    public static final int filter_value_name;
    public static final int filter_values_recycler_view;
    /**
     * A declared constant again: the compiler inlines 2131230988 into readers, so a change here
     * takes effect only after they are recompiled.
     */
    public static final int filters_container = 2131230988;
    public static final int fitCenter = 2131230992;
    public static final int fitXY = 2131230993;
    public static final int fixed = 2131230994;
    public static final int forever = 2131230998;
    public static final int g_bottom = 2131231001;
    public static final int g_center_horizontal = 2131231002;
    public static final int g_center_vertical = 2131231003;
    /**
     * Its neighbours g_center_vertical (2131231003) and ghost_view (2131231016) are constants, but
     * this field gets 2131231004 only when the static block runs.
     */
    public static final int g_remove_filters;
    public static final int ghost_view = 2131231016;
    public static final int gone = 2131231018;
    public static final int group_divider = 2131231022;
    public static final int guestView = 2131231025;
    public static final int guest_button = 2131231026;
    public static final int guest_message = 2131231027;
    public static final int home = 2131231030;
    public static final int homeAsUp = 2131231031;
    public static final int horizontal = 2131231033;
    /**
     * The six ib_ fields from here are all blank finals; their values are 2131231035, then
     * 2131231038 to 2131231042, leaving a gap of three after this first one.
     */
    public static final int ib_close;
    public static final int ib_grid_1;
    public static final int ib_grid_2;
    public static final int ib_like;
    public static final int ib_liked;
    public static final int ib_share;
    public static final int icon = 2131231043;
    public static final int icon_group = 2131231044;
    public static final int ifRoom = 2131231046;
    public static final int image = 2131231049;
    public static final int info = 2131231051;
    public static final int invisible = 2131231055;
    public static final int italic = 2131231056;
    public static final int item_touch_helper_previous_elevation = 2131231057;
    public static final int iv_hourglass = 2131231062;
    /**
     * iv_offer_image (2131231063) and iv_remove_filters (2131231065) are set in the static block,
     * while iv_progress_icon between them is the constant 2131231064.
     */
    public static final int iv_offer_image;
    public static final int iv_progress_icon = 2131231064;
    public static final int iv_remove_filters;
    public static final int labeled = 2131231069;
    public static final int largeLabel = 2131231071;
    public static final int layout_background = 2131231074;
    public static final int layout_progress = 2131231075;
    public static final int layout_progress_holder = 2131231076;
    public static final int layout_secondary_progress = 2131231077;
    public static final int left = 2131231079;
    public static final int line1 = 2131231081;
    public static final int line3 = 2131231082;
    public static final int linear = 2131231083;
    public static final int linearOutSlowIn = 2131231084;
    public static final int listMode = 2131231085;
    public static final int list_item = 2131231086;
    public static final int loadingView = 2131231090;
    public static final int masked = 2131231113;
    public static final int media_actions = 2131231118;
    public static final int message = 2131231124;
    public static final int middle = 2131231126;
    public static final int mini = 2131231128;
    public static final int mtrl_child_content_container = 2131231133;
    public static final int mtrl_internal_children_alpha_tag = 2131231134;
    public static final int multiply = 2131231135;
    public static final int navigation_drawer = 2131231136;
    public static final int navigation_header_container = 2131231137;
    public static final int never = 2131231138;
    /**
     * The two nfc fields get 2131231144 and 2131231145 from the static block; any code that read
     * them during ViewIds' own initialization, before that block ran, would see 0.
     */
    public static final int nfcFrame;
    public static final int nfc_code_scanning;
    public static final int none = 2131231146;
    public static final int normal = 2131231147;
    public static final int notification_background = 2131231148;
    public static final int notification_main_column = 2131231149;
    public static final int notification_main_column_container = 2131231150;
    /**
     * From here to offersRefreshLayout the offers ids mix both forms: offersEmpty,
     * offersLoadingView and offersNoFilterResults are constants, and the others are assigned in
     * the static block.
     */
    public static final int offerCollectionsRecyclerView;
    public static final int offersClearFilterButton;
    /**
     * Being a constant, 2131231156 may be used directly as a case label in a switch over ids,
     * unlike offersErrorView below, which the compiler rejects there.
     */
    public static final int offersEmpty = 2131231156;
    public static final int offersErrorView;
    public static final int offersFiltersClose;
    public static final int offersFiltersRecyclerView;
    public static final int offersFiltersReset;
    public static final int offersFiltersSearch;
    public static final int offersFiltersShowResults;
    /**
     * 2131231163 and 2131231164 fill the gap between offersFiltersShowResults (2131231162) and
     * offersRecyclerView (2131231165), so this run of offers values is contiguous from 2131231154
     * up to 2131231166.
     */
    public static final int offersLoadingView = 2131231163;
    public static final int offersNoFilterResults = 2131231164;
    public static final int offersRecyclerView;
    public static final int offersRefreshLayout;
    public static final int outline = 2131231178;
    public static final int overshoot = 2131231180;
    public static final int packed = 2131231181;
    public static final int parallax = 2131231184;
    public static final int parent = 2131231185;
    public static final int parentPanel = 2131231186;
    public static final int parent_matrix = 2131231188;
    public static final int percent = 2131231196;
    public static final int pin = 2131231198;
    public static final int progress_circular = 2131231216;
    public static final int progress_horizontal = 2131231218;
    /**
     * The four purchasedReward fields up to purchasedRewardScanWithQrCode are blank finals valued
     * 2131231226 to 2131231229; purchasedRewardSlideView continues at 2131231230 as a declared
     * constant.
     */
    public static final int purchasedRewardQrScanBackground;
    public static final int purchasedRewardQrScanCancel;
    public static final int purchasedRewardScanCancel;
    public static final int purchasedRewardScanWithQrCode;
    public static final int purchasedRewardSlideView = 2131231230;
    public static final int qr_code_scanning;
    public static final int radio = 2131231236;
    /**
     * Gets 2131231277 in the static block, while right just below is 2131231358, a gap of 81,
     * which again shows that ids cannot be found by counting from a neighbour.
     */
    public static final int rewardsBarcodeScanner;
    public static final int right = 2131231358;
    public static final int right_icon = 2131231359;
    public static final int right_side = 2131231360;
    public static final int rl_usable_container;
    public static final int save_image_matrix = 2131231365;
    public static final int save_non_transition_alpha = 2131231366;
    public static final int save_scale_type = 2131231367;
    /**
     * Its static-block value, 2131231369, sits just before screen's constant 2131231370.
     */
    public static final int scanning_slide_view;
    public static final int screen = 2131231370;
    public static final int scroll = 2131231371;
    public static final int scrollIndicatorDown = 2131231372;
    public static final int scrollIndicatorUp = 2131231373;
    public static final int scrollView = 2131231374;
    public static final int scrollable = 2131231375;
    public static final int search_badge = 2131231376;
    public static final int search_bar = 2131231377;
    public static final int search_button = 2131231378;
    public static final int search_close_btn = 2131231379;
    public static final int search_edit_frame = 2131231380;
    public static final int search_go_btn = 2131231381;
    public static final int search_mag_icon = 2131231382;
    public static final int search_plate = 2131231383;
    public static final int search_src_text = 2131231384;
    public static final int search_voice_btn = 2131231385;
    public static final int select_dialog_listview = 2131231388;
    public static final int selected = 2131231389;
    public static final int shortcut = 2131231401;
    public static final int showCustom = 2131231402;
    public static final int showHome = 2131231403;
    public static final int showTitle = 2131231404;
    public static final int smallLabel = 2131231409;
    public static final int snackbar_action = 2131231410;
    public static final int snackbar_text = 2131231411;
    public static final int snap = 2131231412;
    public static final int spacer = 2131231414;
    public static final int split_action_bar = 2131231416;
    public static final int spread = 2131231417;
    public static final int spread_inside = 2131231418;
    public static final int src_atop = 2131231420;
    public static final int src_in = 2131231421;
    public static final int src_over = 2131231422;
    public static final int start = 2131231424;
    public static final int status_bar_latest_event_content = 2131231430;
    public static final int stretch = 2131231432;
    public static final int submenuarrow = 2131231433;
    public static final int submit_area = 2131231435;
    public static final int sv_content = 2131231436;
    public static final int tabMode = 2131231437;
    public static final int tabs = 2131231438;
    public static final int tag_transition_group = 2131231444;
    public static final int tag_unhandled_key_event_manager = 2131231445;
    public static final int tag_unhandled_key_listeners = 2131231446;
    public static final int text = 2131231452;
    public static final int text2 = 2131231453;
    public static final int textSpacerNoButtons = 2131231454;
    public static final int textSpacerNoTitle = 2131231455;
    public static final int text_input_password_toggle = 2131231457;
    public static final int textinput_counter = 2131231458;
    public static final int textinput_error = 2131231459;
    public static final int textinput_helper_text = 2131231460;
    public static final int time = 2131231463;
    public static final int title = 2131231466;
    public static final int titleDividerNoCustom = 2131231467;
    public static final int title_template = 2131231468;
    /**
     * toolbar gets 2131231472 in the static block, while toolbarContainer holds 2131231473 as a
     * constant; reading toolbar triggers initialization of ViewIds, whereas a read of
     * toolbarContainer is compiled to the literal.
     */
    public static final int toolbar;
    public static final int toolbarContainer = 2131231473;
    public static final int top = 2131231474;
    public static final int topPanel = 2131231475;
    public static final int touch_outside = 2131231476;
    public static final int transition_current_scene = 2131231479;
    public static final int transition_layout_save = 2131231480;
    public static final int transition_position = 2131231481;
    public static final int transition_scene_layoutid_cache = 2131231482;
    public static final int transition_transform = 2131231483;
    /**
     * The tv_ fields from here are blank finals except tv_expires_in and tv_progress; their values
     * run from 2131231490 to 2131231502, skipping only 2131231495.
     */
    public static final int tv_body;
    public static final int tv_caption;
    public static final int tv_expiration;
    /**
     * 2131231493 is inlined at compile time, yet it lies between tv_expiration and tv_filter,
     * whose values 2131231492 and 2131231494 are only set once the static block runs.
     */
    public static final int tv_expires_in = 2131231493;
    public static final int tv_filter;
    public static final int tv_header;
    public static final int tv_progress = 2131231497;
    public static final int tv_status;
    public static final int tv_timer;
    public static final int tv_title;
    public static final int tv_usage;
    public static final int tv_use_button;
    public static final int uniform = 2131231504;
    public static final int unlabeled = 2131231506;
    public static final int up = 2131231507;
    public static final int useLogo = 2131231508;
    /**
     * Set to 2131231510 in the static block; useLogo above is 2131231508 and v_divider below is
     * 2131231512, so each neighbour is two away.
     */
    public static final int useWithoutPoints;
    public static final int v_divider = 2131231512;
    public static final int v_gradient = 2131231513;
    /**
     * v_loading, v_progress_bar and v_selection_overlay take 2131231514 to 2131231516 in the
     * static block; v_text_margin at 2131231517 is a constant, and v_use_progress resumes with
     * 2131231518.
     */
    public static final int v_loading;
    public static final int v_progress_bar;
    public static final int v_selection_overlay;
    public static final int v_text_margin = 2131231517;
    public static final int v_use_progress;
    public static final int verificationView = 2131231532;
    public static final int verification_required_button = 2131231533;
    public static final int verification_required_message = 2131231534;
    public static final int vertical = 2131231535;
    /**
     * The last blank final, assigned 2131231536, one past vertical at 2131231535.
     */
    public static final int vf_content;
    public static final int view_offset_helper = 2131231540;
    public static final int viewpump_layout_res = 2131231541;
    public static final int viewpump_tag_id = 2131231542;
    public static final int visible = 2131231543;
    public static final int withText = 2131231546;
    public static final int wrap = 2131231547;
    public static final int wrap_content = 2131231548;
    /**
     * The zxing_ ids that close the table are consecutive constants from 2131231551 to 2131231561,
     * the largest value here, still about 16 million below Integer.MAX_VALUE, so they stay
     * positive ints.
     */
    public static final int zxing_back_button = 2131231551;
    public static final int zxing_barcode_scanner = 2131231552;
    public static final int zxing_barcode_surface = 2131231553;
    public static final int zxing_camera_error = 2131231554;
    public static final int zxing_decode = 2131231555;
    public static final int zxing_decode_failed = 2131231556;
    public static final int zxing_decode_succeeded = 2131231557;
    public static final int zxing_possible_result_points = 2131231558;
    public static final int zxing_prewiew_size_ready = 2131231559;
    public static final int zxing_status_view = 2131231560;
    public static final int zxing_viewfinder_view = 2131231561;

    static {
        // Runs once, on first initialization of ViewIds, and assigns each blank final once in the
        // order declared above; no assignment reads another field, so reordering these lines
        // changes no value.
        activity_web_webview_fragment = 2131230799;
        btn_filter = 2131230841;
        cl_progress_container = 2131230864;
        cl_top = 2131230865;
        expandableLayout = 2131230961;
        filterHeader = 2131230980;
        filterHeaderExpandedIndicatorIcon = 2131230981;
        filterHeaderName = 2131230982;
        filter_value_checked = 2131230984;
        filter_value_container = 2131230985;
        filter_value_name = 2131230986;
        filter_values_recycler_view = 2131230987;
        // A blank final declared above but left out of this block would fail compilation, so any
        // new field in that form needs a matching line here.
        g_remove_filters = 2131231004;
        ib_close = 2131231035;
        ib_grid_1 = 2131231038;
        ib_grid_2 = 2131231039;
        ib_like = 2131231040;
        ib_liked = 2131231041;
        ib_share = 2131231042;
        iv_offer_image = 2131231063;
        iv_remove_filters = 2131231065;
        nfcFrame = 2131231144;
        nfc_code_scanning = 2131231145;
        offerCollectionsRecyclerView = 2131231154;
        offersClearFilterButton = 2131231155;
        offersErrorView = 2131231157;
        offersFiltersClose = 2131231158;
        offersFiltersRecyclerView = 2131231159;
        offersFiltersReset = 2131231160;
        offersFiltersSearch = 2131231161;
        offersFiltersShowResults = 2131231162;
        // These two resume at 2131231165 after the constants 2131231163 and 2131231164, which are
        // assigned at declaration and so never appear in this block.
        offersRecyclerView = 2131231165;
        offersRefreshLayout = 2131231166;
        purchasedRewardQrScanBackground = 2131231226;
        purchasedRewardQrScanCancel = 2131231227;
        purchasedRewardScanCancel = 2131231228;
        purchasedRewardScanWithQrCode = 2131231229;
        qr_code_scanning = 2131231235;
        rewardsBarcodeScanner = 2131231277;
        rl_usable_container = 2131231362;
        scanning_slide_view = 2131231369;
        toolbar = 2131231472;
        tv_body = 2131231490;
        tv_caption = 2131231491;
        tv_expiration = 2131231492;
        tv_filter = 2131231494;
        tv_header = 2131231496;
        tv_status = 2131231498;
        tv_timer = 2131231499;
        tv_title = 2131231500;
        tv_usage = 2131231501;
        tv_use_button = 2131231502;
        // Changing a number in this block alters what every caller reads at run time without
        // recompiling them, unlike the declared constants, whose old values stay in readers
        // compiled earlier.
        useWithoutPoints = 2131231510;
        v_loading = 2131231514;
        v_progress_bar = 2131231515;
        v_selection_overlay = 2131231516;
        v_use_progress = 2131231518;
        // Last assignment; once it completes, class initialization finishes and every field of
        // ViewIds holds its final value.
        vf_content = 2131231536;
    }
}
