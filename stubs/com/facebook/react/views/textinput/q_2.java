// Stand-in for an R8-renamed React Native class (textinput.q_2): holds the edit text whose state
// (its native event count and id) is reported to the view's state.
package com.facebook.react.views.textinput;

public class q_2 {
    public final g_2 a;

    public q_2(g_2 editText) {
        this.a = editText;
    }
}
