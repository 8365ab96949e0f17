package app.model2

/** A promotion's text (SinglePromoEntity's description): a paragraph or a list of points. */
interface Content

/** A promotion's text as a list of points (BulletList). */
interface ListItem : Content
