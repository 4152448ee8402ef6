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
            idlLayoutBreakpointXs = Size.globalIdl.screen.sizeScreen320,
            idlLayoutBreakpointSm = Size.globalIdl.screen.sizeScreen768,
            idlLayoutBreakpointMd = Size.globalIdl.screen.sizeScreen1024,
            idlLayoutBreakpointLg = Size.globalIdl.screen.sizeScreen1280,
            idlLayoutBreakpointXl = Size.globalIdl.screen.sizeScreen1600,
        ),
        container = Container(
            idlLayoutContainerXs = Size.globalIdl.screen.sizeScreen768,
            idlLayoutContainerSm = Size.globalIdl.screen.sizeScreen1024,
            idlLayoutContainerMd = Size.globalIdl.screen.sizeScreen1024,
            idlLayoutContainerLg = Size.globalIdl.screen.sizeScreen1280,
            idlLayoutContainerXl = Size.globalIdl.screen.sizeScreen1600,
        ),
        columns = Columns(
            idlLayoutColumnsXs = Size.globalIdl.tiny.sizeTiny4,
            idlLayoutColumnsSm = Size.globalIdl.tiny.sizeTiny8,
            idlLayoutColumnsMd = Size.globalIdl.small.sizeSmall12,
            idlLayoutColumnsLg = Size.globalIdl.small.sizeSmall12,
            idlLayoutColumnsXl = Size.globalIdl.small.sizeSmall12,
        ),
    )
}
