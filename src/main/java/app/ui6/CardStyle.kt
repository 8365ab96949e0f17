package app.ui6

/** How wide a content card is: a Rail card takes the fixed [cardWidth], a FullWidth card fills the width. */
enum class CardStyle {
    Rail,
    FullWidth,
}
