package com.mellaren.kechuangban;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs to itself and leaves the TabWidget empty, which
 * the main screen reads (getTabWidget().getChildTabViewAt(i)). Registered in place of it, this
 * empty shadow lets the real TabHost run. Register both: {@code @Config(shadows = {RealTabHost.class,
 * RealTabHost.RealTabSpec.class})}.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Its TabSpec shadow goes with it, so the specs keep their indicators and contents. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
