/*
 * Serves two unrelated lists from one RecyclerView adapter, and the constructor used fixes which
 * one through viewType. In mode 0 it shows questions with radio-button options: items holds the
 * question texts, data holds each question's option strings, and state holds the chosen option for
 * each question. In mode 1 it renders a navigation menu: state is the MenuStyle, buildMenu
 * flattens the visible menu into items as separator, padding and item entries, and data holds the
 * checked menu item. Every adapter method switches on viewType, so the shared fields mean
 * different things in each mode.
 */
package app.chat;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuItemViews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import compat.ViewCompat;

import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;

import app.billing.ActionClickListener;

import menu.MenuItemModel;
import menu.MenuModel;

import navmenu.HeaderHolder;
import navmenu.ItemClickListener;
import navmenu.ItemHolder;
import navmenu.MenuEntry;
import navmenu.MenuItemEntry;
import navmenu.MenuStyle;
import navmenu.NavItemHolder;
import navmenu.PaddingItem;
import navmenu.SeparatorItem;

public final class MultiViewAdapter extends BaseReportAdapter {
    /**
     * 0 for the question list and 1 for the navigation menu. It never changes after construction.
     */
    public final int viewType;
    public final List items;
    /**
     * Mode 0: the selected option string per question, the same size as items. Mode 1: the
     * MenuStyle that supplies layout and styling.
     */
    public final Object state;
    /**
     * Re-entry guard for buildMenu, which returns at once while this is true.
     */
    public boolean updating;
    /**
     * Mode 0: a list of option lists, one per question. Mode 1: the currently checked
     * MenuItemModel, or null.
     */
    public Object data;

    public MultiViewAdapter(ArrayList arrayList2, ArrayList arrayList3, boolean z) {
        this.viewType = 0;
        this.items = arrayList2;
        this.data = arrayList3;
        this.updating = z;
        // One null slot per question marks it as unanswered. The fixed size keeps index lookups
        // here and in FeedbackSubmitListener within range.
        this.state = new ArrayList(Collections.nCopies(arrayList2.size(), null));
    }

    public MultiViewAdapter(MenuStyle menuStyle) {
        this.viewType = 1;
        this.state = menuStyle;
        this.items = new ArrayList();
        // updating starts false in this constructor, so the first build always runs.
        buildMenu();
    }

    @Override
    public final int getItemCount() {
        switch ( this.viewType) {
            case 0:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final long getItemId(int i) {
        // Menu rows use their position as a stable id, and question rows return -1, which is
        // RecyclerView.NO_ID.
        switch ( this.viewType) {
            case 1:
                return i;
            default:
                return -1;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch ( this.viewType) {
            case 1:
                // Menu view types are 0 for a plain item, 1 for an item with a sub-menu, 2 for
                // padding and 3 for a separator. onCreateViewHolder and onBindViewHolder rely on
                // these same numbers.
                MenuEntry menuEntry = (MenuEntry) ((ArrayList) this.items).get(i);
                if (menuEntry instanceof PaddingItem) {
                    return 2;
                }
                if (menuEntry instanceof SeparatorItem) {
                    return 3;
                }
                if (menuEntry instanceof MenuItemEntry) {
                    return ((MenuItemEntry) menuEntry).menuItem.hasSubMenu() ? 1 : 0;
                }
                throw new RuntimeException("Unknown item type.");
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase recyclerViewHolderBase, final int index) {
        int itemViewType;
        Object obj;
        View view;
        switch (this.viewType) {
            case 0:
                RadioViewHolder radioViewHolder = (RadioViewHolder) recyclerViewHolderBase;
                radioViewHolder.label.setText((CharSequence) this.items.get(index));
                RadioGroup radioGroup = radioViewHolder.radioGroup;
                // Holders are reused, so the old buttons must be removed first, or a recycled row
                // would keep the options of the question it showed before.
                radioGroup.removeAllViews();
                for (String str : (List<String>) ((List) this.data).get(index)) {
                    RadioButton radioButton = new RadioButton(radioViewHolder.itemView.getContext());
                    radioButton.setText(str);
                    radioGroup.addView(radioButton);
                    // Restores the saved choice with a case-insensitive match. A null selection
                    // never matches because equalsIgnoreCase(null) is false.
                    if (str.equalsIgnoreCase((String) ((List) this.state).get(index))) {
                        radioButton.setChecked(true);
                    }
                    radioButton.setOnClickListener(new ActionClickListener(this, index, str, 5));
                }
                return;
            default:
                ItemHolder itemHolder = (ItemHolder) recyclerViewHolderBase;
                itemViewType = getItemViewType(index);
                obj = this.items;
                view = itemHolder.itemView;
                // Type 3 (separator) falls through every check and returns with nothing to bind.
                if (itemViewType != 0) {
                    if (itemViewType != 1) {
                        if (itemViewType != 2) {
                            return;
                        }
                        PaddingItem paddingItem = (PaddingItem) ((ArrayList) obj).get(index);
                        MenuStyle menuStyle = (MenuStyle) this.state;
                        // Padding rows take their left and right insets from the style and their
                        // top and bottom from the entry. Between groups both are separatorPadding;
                        // before a sub-menu the entry has separatorPadding above and 0 below.
                        view.setPadding(menuStyle.paddingItemLeft, paddingItem.top, menuStyle.paddingItemRight, paddingItem.bottom);
                        return;
                    }
                    // Type 1 is a sub-menu's title row, shown as a styled TextView subheader.
                    TextView textView = (TextView) view;
                    textView.setText(((MenuItemEntry) ((ArrayList) obj).get(index)).menuItem.title);
                    MenuStyle menuStyle2 = (MenuStyle) this.state;
                    textView.setTextAppearance(menuStyle2.subheaderTextAppearance);
                    textView.setPadding(menuStyle2.subheaderPaddingLeft, textView.getPaddingTop(), menuStyle2.subheaderPaddingRight, textView.getPaddingBottom());
                    ColorStateList colorStateList = menuStyle2.subheaderTextColor;
                    if (colorStateList != null) {
                        textView.setTextColor(colorStateList);
                    }
                    // The ItemClickListener gets true for a subheader row here and false for a
                    // plain item row below.
                    ViewCompat.o(textView, new ItemClickListener(this, index, true));
                    return;
                }
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                MenuStyle menuStyle3 = (MenuStyle) this.state;
                NavigationMenuItemViews.setIconTintList(navigationMenuItemView, menuStyle3.iconTintList);
                navigationMenuItemView.setTextAppearance(menuStyle3.itemTextAppearance);
                ColorStateList colorStateList2 = menuStyle3.itemTextColor;
                if (colorStateList2 != null) {
                    navigationMenuItemView.setTextColor(colorStateList2);
                }
                Drawable drawable = menuStyle3.itemBackground;
                // Each row gets its own drawable made from the constant state, so rows do not
                // share one drawable instance.
                Drawable constantState = drawable != null ? drawable.getConstantState().newDrawable() : null;
                WeakHashMap weakHashMap = ViewCompat.a;
                view.setBackground(constantState);
                RippleDrawable rippleDrawable = menuStyle3.itemForeground;
                if (rippleDrawable != null) {
                    navigationMenuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
                }
                MenuItemEntry menuItemEntry = (MenuItemEntry) ((ArrayList) obj).get(index);
                navigationMenuItemView.setNeedsEmptyIcon(menuItemEntry.needsEmptyIcon);
                int i = menuStyle3.itemHorizontalPadding;
                int i2 = menuStyle3.itemVerticalPadding;
                // Horizontal padding is applied to both left and right, and vertical padding to
                // both top and bottom.
                view.setPadding(i, i2, i, i2);
                navigationMenuItemView.setIconPadding(menuStyle3.itemIconPadding);
                if (menuStyle3.hasIconSize) {
                    navigationMenuItemView.setIconSize(menuStyle3.itemIconSize);
                }
                navigationMenuItemView.setMaxLines(menuStyle3.itemMaxLines);
                NavigationMenuItemViews.setCheckableFlag(navigationMenuItemView, menuStyle3.iconSpacing);
                NavigationMenuItemViews.bind(navigationMenuItemView, menuItemEntry.menuItem);
                ViewCompat.o(view, new ItemClickListener(this, index, false));
                return;
        }
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int i) {
        View view;
        switch (this.viewType) {
            case 0:
                // Mode 0 ignores the view type because getItemViewType always returns 0 there.
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_yes_no_question, recyclerView, false);
                RadioViewHolder radioViewHolder = new RadioViewHolder(view);
                radioViewHolder.label = (TextView) view.findViewById(R.id.textViewQuestion);
                radioViewHolder.radioGroup = (RadioGroup) view.findViewById(R.id.radioGroupYesNo);
                return radioViewHolder;
            default:
                MenuStyle menuStyle = (MenuStyle) this.state;
                // Type 0 inflates a navigation item that uses the style's click listener. Types 1
                // and 2 get HeaderHolders built from the style's inflater with codes 2 and 1. Type
                // 3 wraps the style's headerView, and any other type returns null.
                if (i == 0) {
                    view = menuStyle.layoutInflater.inflate(com.karumi.dexter.R.layout.design_navigation_item, recyclerView, false);
                    ItemHolder navItemHolder = new NavItemHolder(view);
                    view.setOnClickListener(menuStyle.onClickListener);
                    return navItemHolder;
                } else if (i != 1) {
                    return (i == 2) ? new HeaderHolder(1, menuStyle.layoutInflater, recyclerView) : (i != 3) ? null : new HeaderHolder(menuStyle.headerView);
                } else {
                    return  new HeaderHolder(2, menuStyle.layoutInflater, recyclerView);
                }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerViewHolderBase recyclerViewHolderBase) {
        switch (this.viewType) {
            case 1:
                ItemHolder itemHolder = (ItemHolder) recyclerViewHolderBase;
                // Only plain navigation item rows need recycle(); the other row kinds are left as
                // they are.
                if (itemHolder instanceof NavItemHolder) {
                    NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) itemHolder.itemView;
                    // recycle() empties the action area and clears the text's compound drawables.
                    navigationMenuItemView.recycle();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void buildMenu() {
        if (this.updating) {
            return;
        }
        this.updating = true;
        ArrayList arrayList = (ArrayList) this.items;
        // The list is rebuilt from scratch, and its first entry is always a SeparatorItem, which
        // onCreateViewHolder shows through the style's headerView.
        arrayList.clear();
        arrayList.add(new SeparatorItem());
        MenuStyle menuStyle = (MenuStyle) this.state;
        // i is the group id of the last plain item added. Starting at -1 makes the first plain
        // item open a new group, unless its own groupId is -1.
        int i = -1;
        int size = menuStyle.menu.getVisibleItems().size();
        // add2 records whether the current group needs icon space, and i2 is the index of the
        // current group's first entry.
        boolean add2 = false;
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            MenuItemModel menuItem = (MenuItemModel) menuStyle.menu.getVisibleItems().get(i3);
            if (menuItem.isChecked()) {
                // Routes through setCheckedItem, so a checked item found later replaces one found
                // earlier.
                setCheckedItem(menuItem);
            }
            if (menuItem.isCheckable()) {
                menuItem.setExclusiveCheckable(false);
            }
            if (menuItem.hasSubMenu()) {
                MenuModel subMenu = menuItem.subMenu;
                if (subMenu.hasVisibleItems()) {
                    // No padding goes before the very first menu item.
                    if (i3 != 0) {
                        arrayList.add(new PaddingItem(menuStyle.separatorPadding, 0));
                    }
                    arrayList.add(new MenuItemEntry(menuItem));
                    // size2 is the index just past the sub-menu's title entry, so the icon marking
                    // below starts at its first visible child.
                    int size2 = arrayList.size();
                    int size3 = subMenu.items.size();
                    boolean z = false;
                    for (int i4 = 0; i4 < size3; i4++) {
                        MenuItemModel menuItem2 = (MenuItemModel) subMenu.getItem(i4);
                        if (menuItem2.isVisible()) {
                            if (!z && menuItem2.getIcon() != null) {
                                z = true;
                            }
                            if (menuItem2.isCheckable()) {
                                menuItem2.setExclusiveCheckable(false);
                            }
                            if (menuItem2.isChecked()) {
                                setCheckedItem(menuItem2);
                            }
                            arrayList.add(new MenuItemEntry(menuItem2));
                        }
                    }
                    // once any visible sub-item has an icon, all entries of this sub-menu reserve icon space
                    if (z) {
                        // For example, if the title is at index 4 and children sit at 5 to 7,
                        // indexes 5, 6 and 7 get needsEmptyIcon and the title at 4 does not.
                        int size4 = arrayList.size();
                        while (size2 < size4) {
                            ((MenuItemEntry) ((ArrayList) this.items).get(size2)).needsEmptyIcon = true;
                            size2++;
                        }
                    }
                }
            } else {
                int i5 = menuItem.groupId;
                // A change of group id starts a new group, and the icon flag is reset from this
                // first item. For example, with only the SeparatorItem in the list (size 1) and i3
                // = 2, a padding entry goes at index 1, so i2 becomes 2, where this item lands.
                if (i5 != i) {
                    int size5 = arrayList.size();
                    add2 = menuItem.getIcon() != null;
                    if (i3 != 0) {
                        size5++;
                        arrayList.add(new PaddingItem(menuStyle.separatorPadding, menuStyle.separatorPadding));
                    }
                    i2 = size5;
                } else if (!add2 && menuItem.getIcon() != null) {
                    for (int i7 = i2; i7 < arrayList.size(); i7++) {
                        ((MenuItemEntry) ((ArrayList) this.items).get(i7)).needsEmptyIcon =true;
                    }
                    add2 = true;
                }
                MenuItemEntry menuItemEntry = new MenuItemEntry(menuItem);
                menuItemEntry.needsEmptyIcon = add2;
                arrayList.add(menuItemEntry);
                // Remembers this item's group so the next item can tell whether it starts a new
                // group.
                i = i5;

            }
        }
        this.updating = false;
    }

    /**
     * Keeps one checked item through this method: it unchecks the item stored in data, then checks
     * and stores the new one. Items that are not checkable, and the item already stored, are
     * ignored.
     */
    public final void setCheckedItem(MenuItemModel menuItem) {
        if ((MenuItemModel) this.data != menuItem && menuItem.isCheckable()) {
            MenuItemModel menuItem2 = (MenuItemModel) this.data;
            if (menuItem2 != null) {
                menuItem2.setChecked(false);
            }
            this.data = menuItem;
            menuItem.setChecked(true);
        }
    }
}
