package navigation

/**
 * Where a [CustomToolbar] puts its title; stored in the destination's arguments under
 * "toolbar_title_alignment" by name (START when none is stored).
 */
enum class TitleAlignment {
    START,
}
