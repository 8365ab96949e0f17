package app.ui2;

import r1.e1_2;

import app.onetrust.theme.ThemeDispatcher;

// Sets the flag and an enabled value on b(), restores the empty value on a()
public final class StateToggleAction extends e6.h_2 {
    public final e1_2 flag;
    public final ThemeDispatcher holder;

    public StateToggleAction(e1_2 mutableBooleanState, ThemeDispatcher themeDispatcher) {
        this.flag = mutableBooleanState;
        this.holder = themeDispatcher;
    }

    @Override
    public final void b() {
        // b() sets the flag to true, and a() never sets it back.
        this.flag.setValue(Boolean.TRUE);
        EnabledValue enabledValue = new EnabledValue(true);
        this.holder.value = enabledValue;
    }

    @Override
    public final void a() {
        // Puts back the shared disabled value instead of a new instance.
        this.holder.value = TextLayoutUtils.emptyValue;
    }
}
