/*
 * Keeps its SheetDialog as the owner so it can act as that dialog's SheetListener.
 */
package app.gifs.ui;

import sheets.SheetListener;

public final class DialogCallbacks
    implements SheetListener
{

    public DialogCallbacks(SheetDialog sheetdialog)
    {
        super();
        owner = sheetdialog;
    }

    public final SheetDialog owner;
}
