/*
 * Mutable state for a three-page upload: one int flag and one status icon per page, held as public
 * fields that the upload handlers set and read.
 */
package app.upload;

import android.widget.ImageView;

/**
 * Upload state of a three-page document: a flag per page (1 once the server lists the page as
 * uploaded, 0 before) and the icon that shows that page's status.
 */
public final class PageUploadStatus {
    /**
     * int fields start at 0, so every page counts as not uploaded until a handler sets its flag.
     */
    public int firstPageUploaded;
    public int secondPageUploaded;
    public int thirdPageUploaded;
    public ImageView firstPageStatusIcon;
    public ImageView secondPageStatusIcon;
    public ImageView thirdPageStatusIcon;

    public PageUploadStatus(ImageView firstPageStatusIcon, ImageView secondPageStatusIcon, ImageView thirdPageStatusIcon) {
        this.firstPageStatusIcon = firstPageStatusIcon;
        this.secondPageStatusIcon = secondPageStatusIcon;
        this.thirdPageStatusIcon = thirdPageStatusIcon;
    }
}
