package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

/**
 * Set of all layout tokens.
 */
internal object Layout {
    /**
     * Breakpoints, containers and columns reuse Size tokens, so editing Size.globalIdl moves these
     * too. containerPhone and containerTablet share sizeScreen1024. Column counts take the Float
     * value of sizeSmall12 rather than a separate integer.
     */
    val globalIdl = LayoutGlobalIdl(
        breakpoint = Breakpoint(
            breakpointPhoneInclusive = Size.globalIdl.screen.sizeScreen320,
            breakpointPhoneExclusive = Size.globalIdl.screen.sizeScreen768,
            breakpointTabletExclusive = Size.globalIdl.screen.sizeScreen1024,
            breakpointDesktopExclusive = Size.globalIdl.screen.sizeScreen1280,
            breakpointWideExclusive = Size.globalIdl.screen.sizeScreen1600,
        ),
        container = Container(
            containerWithInternalMargin = Size.globalIdl.screen.sizeScreen768,
            containerPhone = Size.globalIdl.screen.sizeScreen1024,
            containerTablet = Size.globalIdl.screen.sizeScreen1024,
            containerDesktop = Size.globalIdl.screen.sizeScreen1280,
            containerWide = Size.globalIdl.screen.sizeScreen1600,
        ),
        columns = Columns(
            columnWidth = Size.globalIdl.tiny.sizeTiny4,
            columnGap = Size.globalIdl.tiny.sizeTiny8,
            numberOfColumnsPhone = Size.globalIdl.small.sizeSmall12,
            numberOfColumnsTablet = Size.globalIdl.small.sizeSmall12,
            numberOfColumnsDesktop = Size.globalIdl.small.sizeSmall12,
        ),
    )
}
