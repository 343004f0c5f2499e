package app.response2;

import android.os.Bundle;
import android.view.View;

import app.menu.MenuBuilder;
import app.menu.MenuPresenter;
import app.theme.ThemeContext;

/**
 * Plain holder for one panel's state. It has no logic, and callers read and write its fields
 * directly.
 */
public final class PanelState {

    public Bundle savedState;
    public int background;
    public MenuBuilder menu;
    public MenuPresenter menuPresenter;
    public int gravity;
    public int windowAnimations;
    public int featureId;
    public View shownPanelView;
    public DialogRootLayout panelView;
    public ThemeContext context;
    public boolean open;
    public boolean isHandled;
    public boolean wasLastOpen;
    public boolean refreshMenuContent;
    public boolean prepared;
    public View createdPanelView;

}
