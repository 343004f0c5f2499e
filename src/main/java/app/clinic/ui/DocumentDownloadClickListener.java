/*
 * Opens or saves a stored document when it is tapped, choosing the path by the file type held in
 * the record's second field. A pdf goes to ErrorHandler.saveFile, while png, jpg and jpeg are
 * decoded from Base64 and shown in a full-screen dialog. Any other type is decoded and written as
 * a txt file. In each path, errors are printed and otherwise ignored.
 */
package app.clinic.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.lanrano.aiimsgorakhpur.R;

import app.models.FiveFieldRecord;

import app.util.ErrorHandler;

import java.io.File;
import java.io.FileOutputStream;

public final class DocumentDownloadClickListener implements View.OnClickListener {

    public final FiveFieldRecord document;
    /**
     * Base64 text of the file, decoded again on each click.
     */
    public final String base64Data;
    public final RecordListAdapter host;

    public DocumentDownloadClickListener(RecordListAdapter host, FiveFieldRecord document, String base64Data) {
        this.host = host;
        this.document = document;
        this.base64Data = base64Data;
    }

    @Override
    public void onClick(View view) {

        FiveFieldRecord doc = document;

        // The type match ignores case, so "PDF" and "pdf" take the same path; a null type throws
        // before any try block is reached.
        if (doc.second.equalsIgnoreCase("pdf")) {
            try {
                ErrorHandler.saveFile(host.context,"prescription","prescriptionPDF", base64Data);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (doc.second.equalsIgnoreCase("png") || doc.second.equalsIgnoreCase("jpg") || doc.second.equalsIgnoreCase("jpeg")) {

            try {
                // Flag 0 equals Base64.DEFAULT. If the bytes are not an image, decodeByteArray
                // returns null and the dialog shows an empty ImageView.
                byte[] imageBytes = Base64.decode(base64Data, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                Dialog dialog = new Dialog(host.context);
                dialog.setContentView(R.layout.imageviewdocument);

                // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
                dialog.getWindow().setLayout(-1, -1);

                ImageView imageView = dialog.findViewById(R.id.imageView);
                imageView.setImageBitmap(bitmap);

                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            try {

                try {
                    Context context = host.context;
                    String subpath = "prescriptionTxt";
                    String extension = "txt";

                    // The path comes from the folder, name and txt extension, and the stream opens
                    // with append set to false, so an existing file at that path is overwritten.
                    String filePath= ErrorHandler.createFilePath(context,"prescription",subpath, extension);
                    File file = new File(filePath);

                    byte[] fileAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
                    FileOutputStream os = new FileOutputStream(filePath, false);
                    os.write(fileAsBytes);

                    // The saved notice goes out after the write but before flush and close.
                    ErrorHandler.notifyFileSaved(context,"prescription",subpath);
                    os.flush();
                    os.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {

                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
