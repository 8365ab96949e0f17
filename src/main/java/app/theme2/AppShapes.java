package app.theme2;

import app.analytics3.LocalDefaultsFactory;

import r1.m2_2;

public abstract class AppShapes {
    /**
     * One static m2_2, created from LocalDefaultsFactory with argument 15.
     */
    public static final m2_2 shapes = new m2_2(new LocalDefaultsFactory(15));
}
