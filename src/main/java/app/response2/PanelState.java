/*
 * Plain per-panel state record, with no behaviour of its own: menu and presenter, themed context,
 * the panel root and the views shown in it, window placement values and status flags.
 */
package app.response2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class PanelState {

    public Bundle savedState;
    public int background;
    public MenuBuilder menu;
    public MenuPresenter menuPresenter;
    public int gravity;
    public int windowAnimations;
    public int featureId;
    public View shownPanelView;
    /**
     * The DialogRootLayout root that intercepts keys and outside touches for this panel.
     */
    public DialogRootLayout panelView;
    public ContextThemeWrapper context;
    public boolean open;
    public boolean isHandled;
    public boolean wasLastOpen;
    public boolean refreshMenuContent;
    public boolean prepared;
    public View createdPanelView;

}
