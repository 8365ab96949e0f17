/*
 * Seven stateless singleton settings events named by position. They have no equals override, so
 * each matches only itself, unlike OnSuccessfulLogin2, which compares by its method.
 */
package app.effects;

public final class SettingsEvent extends SettingsBase {

    public static final SettingsEvent Opt1 = new SettingsEvent();
    public static final SettingsEvent Opt2 = new SettingsEvent();
    public static final SettingsEvent Opt3 = new SettingsEvent();
    public static final SettingsEvent Opt4 = new SettingsEvent();
    public static final SettingsEvent Opt5 = new SettingsEvent();
    public static final SettingsEvent Opt6 = new SettingsEvent();
    public static final SettingsEvent Opt7 = new SettingsEvent();
}
