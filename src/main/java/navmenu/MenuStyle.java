/*
 * A mutable bag of inputs and style values for the navigation list. Nothing in it computes or
 * checks the values, and every field is public.
 */
package navmenu;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;

import menu.MenuModel;

/**
 * What a navigation menu list is built from and how its rows look: the menu, the header view, the
 * inflater and click listener for item rows, and the text, icon, padding and background styles.
 */
public class MenuStyle {
    /**
     * Until a caller sets them, fields keep Java defaults: ints are 0, booleans are false and
     * references are null.
     */
    public MenuModel menu;
    public View headerView;
    public LayoutInflater layoutInflater;
    public View.OnClickListener onClickListener;

    public int separatorPadding;
    public int paddingItemLeft;
    public int paddingItemRight;

    public int subheaderTextAppearance;
    public int subheaderPaddingLeft;
    public int subheaderPaddingRight;
    public ColorStateList subheaderTextColor;

    public ColorStateList iconTintList;
    public int itemTextAppearance;
    public ColorStateList itemTextColor;
    public Drawable itemBackground;
    public RippleDrawable itemForeground;
    public int itemHorizontalPadding;
    public int itemVerticalPadding;
    public int itemIconPadding;
    public boolean hasIconSize;
    public int itemIconSize;
    public int itemMaxLines;
    public int iconSpacing;
}
