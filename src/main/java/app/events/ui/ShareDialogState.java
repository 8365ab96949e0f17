package app.events.ui;

/**
 * Singleton with no equals override, so equality is by reference.
 */
public final class ShareDialogState extends BaseDialogEvent {
    public static final ShareDialogState INSTANCE = new ShareDialogState();
}
