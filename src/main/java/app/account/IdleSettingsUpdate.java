/*
 * Field-free settings update shared through its single static instance.
 */
package app.account;

public final class IdleSettingsUpdate
extends SettingsUpdate {
    public static final IdleSettingsUpdate instance = new IdleSettingsUpdate();
}
