/*
 * Holds named int identifiers for text appearances, themes and widget styles as public static
 * final fields with no methods. Values mostly rise in declaration order in runs of consecutive
 * numbers, and the gaps in those runs are filled by fields declared further down. Most fields are
 * compile-time constants that the Java compiler copies into the classes that read them, so a
 * changed value reaches those classes only when they are recompiled. The two fields set in the
 * static block are read at run time instead, after this class is initialized.
 */
package app.res;

public final class StyleIds {
    /**
     * The ten TextAppearance_Compat_Notification fields run consecutively from 2131952011 to
     * 2131952020, one apart from each other.
     */
    public static final int TextAppearance_Compat_Notification = 2131952011;

    public static final int TextAppearance_Compat_Notification_Info = 2131952012;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131952013;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131952014;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952015;

    public static final int TextAppearance_Compat_Notification_Media = 2131952016;

    public static final int TextAppearance_Compat_Notification_Time = 2131952017;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131952018;

    public static final int TextAppearance_Compat_Notification_Title = 2131952019;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131952020;

    /**
     * No field in this class holds 2131952021 through 2131952029, so the TextAppearance_Leanback
     * run starts at 2131952030.
     */
    public static final int TextAppearance_Leanback = 2131952030;

    public static final int TextAppearance_Leanback_DetailsActionButton = 2131952031;

    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2131952032;

    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2131952033;

    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2131952034;

    public static final int TextAppearance_Leanback_ErrorMessage = 2131952035;

    public static final int TextAppearance_Leanback_Header = 2131952036;

    public static final int TextAppearance_Leanback_Header_Section = 2131952037;

    public static final int TextAppearance_Leanback_ImageCardView = 2131952038;

    public static final int TextAppearance_Leanback_ImageCardView_Content = 2131952039;

    public static final int TextAppearance_Leanback_ImageCardView_Title = 2131952040;

    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2131952041;

    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2131952042;

    public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2131952043;

    public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2131952044;

    public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2131952045;

    public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2131952046;

    public static final int TextAppearance_Leanback_Row_Header = 2131952047;

    public static final int TextAppearance_Leanback_Row_Header_Description = 2131952048;

    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2131952049;

    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2131952050;

    /**
     * 2131952051, between HoverCardTitle at 2131952050 and this field at 2131952052, is assigned
     * to TextAppearance_Leanback_SearchTextEdit in the static block. 2131952053 goes to
     * TextAppearance_LeanbackBase, which is declared near the end of the class.
     */
    public static final int TextAppearance_Leanback_Title = 2131952052;

    /**
     * The eleven Theme fields are consecutive from 2131952099 through 2131952109. No field holds a
     * value between 2131952053 and 2131952099.
     */
    public static final int Theme_Leanback = 2131952099;

    public static final int Theme_Leanback_Browse = 2131952100;

    public static final int Theme_Leanback_Details = 2131952101;

    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2131952102;

    public static final int Theme_Leanback_GuidedStep = 2131952103;

    public static final int Theme_Leanback_GuidedStep_Half = 2131952104;

    public static final int Theme_Leanback_GuidedStep_HalfBase = 2131952105;

    public static final int Theme_Leanback_GuidedStepBase = 2131952106;

    public static final int Theme_Leanback_Onboarding = 2131952107;

    public static final int Theme_Leanback_VerticalGrid = 2131952108;

    public static final int Theme_LeanbackBase = 2131952109;

    /**
     * The two Widget_Compat fields take 2131952333 and 2131952334, well after the themes. No field
     * holds 2131952335 through 2131952344.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131952333;

    public static final int Widget_Compat_NotificationActionText = 2131952334;

    /**
     * The widget style fields from here through Widget_LeanbackBase cover every value from
     * 2131952345 to 2131952420, seventy-six in all, once Widget_Leanback_ImageCardView from the
     * static block is counted.
     */
    public static final int Widget_Leanback = 2131952345;

    public static final int Widget_Leanback_BaseCardViewStyle = 2131952346;

    public static final int Widget_Leanback_DetailsActionButtonStyle = 2131952347;

    public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2131952348;

    public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2131952349;

    public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2131952350;

    public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2131952351;

    public static final int Widget_Leanback_ErrorMessageStyle = 2131952352;

    public static final int Widget_Leanback_GridItems = 2131952353;

    public static final int Widget_Leanback_GridItems_VerticalGridView = 2131952354;

    /**
     * The guidance and guided action styles follow the details styles with no gap, from 2131952355
     * through 2131952371.
     */
    public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2131952355;

    public static final int Widget_Leanback_GuidanceContainerStyle = 2131952356;

    public static final int Widget_Leanback_GuidanceDescriptionStyle = 2131952357;

    public static final int Widget_Leanback_GuidanceIconStyle = 2131952358;

    public static final int Widget_Leanback_GuidanceTitleStyle = 2131952359;

    public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2131952360;

    public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2131952361;

    public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2131952362;

    public static final int Widget_Leanback_GuidedActionItemContentStyle = 2131952363;

    public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2131952364;

    public static final int Widget_Leanback_GuidedActionItemIconStyle = 2131952365;

    public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2131952366;

    public static final int Widget_Leanback_GuidedActionsContainerStyle = 2131952367;

    public static final int Widget_Leanback_GuidedActionsListStyle = 2131952368;

    public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2131952369;

    public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2131952370;

    public static final int Widget_Leanback_GuidedSubActionsListStyle = 2131952371;

    public static final int Widget_Leanback_Header = 2131952372;

    public static final int Widget_Leanback_Header_Section = 2131952373;

    public static final int Widget_Leanback_Headers = 2131952374;

    public static final int Widget_Leanback_Headers_VerticalGridView = 2131952375;

    /**
     * The value 2131952376 is skipped between Headers_VerticalGridView and this field; it belongs
     * to Widget_Leanback_ImageCardView, which is set in the static block.
     */
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2131952377;

    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2131952378;

    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2131952379;

    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2131952380;

    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2131952381;

    public static final int Widget_Leanback_ImageCardViewStyle = 2131952382;

    /**
     * The nine onboarding styles are consecutive, from 2131952383 through 2131952391.
     */
    public static final int Widget_Leanback_OnboardingDescriptionStyle = 2131952383;

    public static final int Widget_Leanback_OnboardingHeaderStyle = 2131952384;

    public static final int Widget_Leanback_OnboardingLogoStyle = 2131952385;

    public static final int Widget_Leanback_OnboardingMainIconStyle = 2131952386;

    public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2131952387;

    public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2131952388;

    public static final int Widget_Leanback_OnboardingStartButtonStyle = 2131952389;

    public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2131952390;

    public static final int Widget_Leanback_OnboardingTitleStyle = 2131952391;

    /**
     * The playback styles continue the run from 2131952392 to 2131952405, ending with PlaybackRow.
     */
    public static final int Widget_Leanback_PlaybackControlLabelStyle = 2131952392;

    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2131952393;

    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2131952394;

    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2131952395;

    public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2131952396;

    public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2131952397;

    public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2131952398;

    public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2131952399;

    public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2131952400;

    public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2131952401;

    public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2131952402;

    public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2131952403;

    public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2131952404;

    public static final int Widget_Leanback_PlaybackRow = 2131952405;

    /**
     * The Row, Rows, search orb and title styles fill 2131952406 through 2131952419, leaving
     * 2131952420 for Widget_LeanbackBase.
     */
    public static final int Widget_Leanback_Row = 2131952406;

    public static final int Widget_Leanback_Row_Header = 2131952407;

    public static final int Widget_Leanback_Row_Header_Description = 2131952408;

    public static final int Widget_Leanback_Row_HeaderDock = 2131952409;

    public static final int Widget_Leanback_Row_HorizontalGridView = 2131952410;

    public static final int Widget_Leanback_Row_HoverCardDescription = 2131952411;

    public static final int Widget_Leanback_Row_HoverCardTitle = 2131952412;

    public static final int Widget_Leanback_Rows = 2131952413;

    public static final int Widget_Leanback_Rows_VerticalGridView = 2131952414;

    public static final int Widget_Leanback_SearchOrbViewStyle = 2131952415;

    public static final int Widget_Leanback_Title = 2131952416;

    public static final int Widget_Leanback_Title_Icon = 2131952417;

    public static final int Widget_Leanback_Title_Text = 2131952418;

    public static final int Widget_Leanback_TitleView = 2131952419;

    public static final int Widget_LeanbackBase = 2131952420;

    /**
     * Stands apart from every other value here at 2131952513. No field holds 2131952421 through
     * 2131952512.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131952513;

    /**
     * Declared out of value order, after the widgets, but still an inline constant. Its value
     * 2131952053 directly follows TextAppearance_Leanback_Title at 2131952052.
     */
    public static final int TextAppearance_LeanbackBase = 2131952053;

    /**
     * Blank finals: each needs exactly one assignment in the static block or compilation fails.
     * Since neither is a constant expression, neither can be a switch case label or an annotation
     * value, and every read goes through this class at run time.
     */
    public static final int TextAppearance_Leanback_SearchTextEdit;

    public static final int Widget_Leanback_ImageCardView;

    static {
        // Each assignment fills the gap left in its own run: 2131952051 sits between the
        // HoverCardTitle and Title text appearances, and 2131952376 sits between the Headers grid
        // and the ImageCardView badge style.
        TextAppearance_Leanback_SearchTextEdit = 2131952051;
        Widget_Leanback_ImageCardView = 2131952376;
    }
}
