/*
 * Lists the filter kinds, each paired with an integer code, and maps a code back to its constant.
 */
package br.com.melrevia.searchpfandroid.core.data.models

enum class NewFilterType (val value: Int){
    LINK(1),
    CHECKBOX(2),
    DROPDOWN(3),
    SLIDE(4),
    RANGE(5),
    SEARCHING(6),
    CATEGORY(7),
    SWITCH(8),
    VIRTUAL_FAIR(9);

    companion object{
        /**
         * Any code outside 1 to 9, such as 0 or 10, returns CHECKBOX instead of failing; this Int
         * overload sits beside the generated valueOf(String).
         */
        fun valueOf (value: Int): NewFilterType {
            return when(value){
                1 ->  LINK
                2 -> CHECKBOX
                3 -> DROPDOWN
                4 -> SLIDE
                5 -> RANGE
                6 -> SEARCHING
                7 -> CATEGORY
                8 -> SWITCH
                9 -> VIRTUAL_FAIR
                else -> CHECKBOX
            }
        }
    }
}
