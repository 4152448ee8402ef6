/*
 * Gathers distinct string constants, each beginning with "Test", in one object so that one name
 * always stands for one tag value. Being const val, each value is copied into the reading code at
 * compile time, so code compiled against an older value keeps it until rebuilt. Several values are
 * prefixes of others, which matters only where tags are matched by substring rather than exactly.
 */
package br.com.melrevia.ids.ui.util

object NameTagTest{
    const val IDS_BRAND_SQUARE = "TestBrandSquare"

    /**
     * The value says Header while the name says Input; anything that looks the tag up sees the
     * value, not the constant's name.
     */
    const val IDS_INPUT_SEARCH_TEXT_FIELD = "TestHeaderSearchTextField"

    /**
     * Shares the TestHeaderSearchBar stem with the search bar tag and the back tag further down.
     */
    const val IDS_INPUT_SEARCH_CLEAR = "TestHeaderSearchBarClear"

    const val IDS_ICON_BUTTON = "TestIconButton"

    const val IDS_IMAGE_CAR = "TestImageCar"

    const val IDS_LOADING_CIRCULAR = "TestLoadingCircular"

    const val IDS_DIVIDER = "TestDivider"

    const val IDS_ACCORDION = "TestAccordion"

    const val IDS_FIXED_BUTTON = "TestFixedButton"

    const val IDS_ILLUSTRATION_ICON = "TestIllustrationIcon"

    const val IDS_HOME_HEADER = "TestHomeHeader"

    const val IDS_TEXT_BODY = "TestTextBody"

    const val IDS_TEXT_LABEL = "TestTextLabel"

    const val IDS_TEXT_TITLE = "TestTextTitle"

    const val IDS_DIRECTION_BUTTON = "TestDirectionButton"

    const val IDS_MAIN_BUTTON = "TestMainButton"

    const val IDS_ACTION_BUTTON = "TestActionButton"

    const val IDS_TOOLTIP_BALLOON = "TestTooltipBalloon"

    const val IDS_UPLOAD_BUTTON = "TestUploadButton"

    const val IDS_MENU_BUTTON = "TestMenuButton"

    /**
     * A prefix of TestIconsAccordion, so only an exact match picks out this tag alone.
     */
    const val IDS_ICONS = "TestIcons"

    const val IDS_BRAND_AVATAR_ROUNDED = "TestBrandAvatarRounded"

    const val IDS_RATING_NUMBER = "TestRatingNumber"

    const val IDS_RATING_STAR = "TestRatingStar"

    const val IDS_USER_AVATAR_PHOTO = "TestUserAvatarPhoto"

    const val IDS_USER_AVATAR_LETTER = "TestUserAvatarLetter"

    const val IDS_BRAND_AVATAR_ORIGINAL = "TestBrandAvatarOriginal"

    const val IDS_CARD_HOLDER_AVATAR = "TestCardHolderAvatar"

    const val IDS_ICONS_ACCORDION = "TestIconsAccordion"

    const val IDS_ACTION_ICONS = "TestActionIcons"

    const val IDS_CONTEXT_BUTTON = "TestContextButton"

    /**
     * A prefix of both TestHeaderSearchBarClear and TestHeaderSearchBarBack, so a substring match
     * on it would also hit those two.
     */
    const val IDS_HEADER_SEARCH_BAR = "TestHeaderSearchBar"

    const val IDS_HEADER_ICON_FIRST = "TestHeaderIconFirst"

    const val IDS_HEADER_ICON_SECOND = "TestHeaderIconSecond"

    const val IDS_HEADER_ICON_END = "TestHeaderIconEnd"

    const val IDS_HEADER_ICON_MIDDLE = "TestHeaderIconMiddle"

    const val IDS_HEADER_ICON_START = "TestHeaderIconStart"

    const val IDS_HEADER_NAVIGATION_BAR = "TestHeaderNavigationBar"

    const val IDS_HEADER_SEARCH_BACK = "TestHeaderSearchBarBack"

    const val IDS_INFORMATIVE_TAG = "TestInformativeTag"

    const val IDS_SELECTORS_ICONS = "TestSelectorsIcons"

    const val IDS_SELECTOR_LIST_ITEM = "TestSelectorListItem"

    /**
     * A prefix of TestSelectorListItem; only exact matching keeps the list tag apart from its item
     * tag.
     */
    const val IDS_SELECTOR_LIST = "TestSelectorList"

    const val IDS_NUMBER_BADGE = "TestNumberBadge"

    const val IDS_ACTION_LIST_ITEM = "TestActionListItem"

    const val IDS_MENU_GRID = "TestMenuGrid"

    const val IDS_SVG_ICONS = "TestSvgIcons"

    const val IDS_INPUT_TEXT_CURRENCY = "TestInputTextCurrency"

    const val IDS_SIMPLE_LIST_ITEM = "TestSimpleListItem"
}
