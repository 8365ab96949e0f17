package app.embed

/**
 * The embedded block of a blog entry (a photo, quote, social post or video), each kind wrapping its
 * entity; it adds no members.
 */
abstract class CoroutineContextHelper
