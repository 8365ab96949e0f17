package app.placeholder

/**
 * What an image shows while it loads or when it cannot be loaded (see app.compose2.loadSizedImage): a colour
 * ([ColorPlaceholder]), nothing ([NoOpPlaceholderSpec]), or else the default solid colour.
 */
interface PlaceholderSpec
