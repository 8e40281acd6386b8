package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Small stand-in for the ImagePicker library, written from the app's calls. Instead of the
 * library's own gallery screen, start() opens the system's image pick (ACTION_GET_CONTENT,
 * image/*) with startActivityForResult, and getImages() turns the Uris of the result into Images
 * with file paths. The folder, title, camera and log options have no match in the system pick and
 * change nothing.
 */
public class ImagePicker {

    // Used by getImages to read the file path of a content Uri.
    private static Context contexto;

    private final Activity activity;
    private boolean multiplo = true;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        contexto = activity.getApplicationContext();
        return new ImagePicker(activity);
    }

    public ImagePicker returnAfterFirst(boolean returnAfterFirst) {
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker folderTitle(String title) {
        return this;
    }

    public ImagePicker imageTitle(String title) {
        return this;
    }

    /** One image only. */
    public ImagePicker single() {
        multiplo = false;
        return this;
    }

    /** The system pick can only tell one image from several. */
    public ImagePicker limit(int limite) {
        multiplo = limite > 1;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker enableLog(boolean enableLog) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiplo);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked images: several arrive as ClipData, one as the data Uri. */
    public static List<Image> getImages(Intent data) {
        ArrayList<Image> imagens = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                imagens.add(new Image(caminho(clip.getItemAt(i).getUri())));
            }
        } else if (data.getData() != null) {
            imagens.add(new Image(caminho(data.getData())));
        }
        return imagens;
    }

    // A content Uri gives the path from its DATA column; a file Uri is the path itself.
    private static String caminho(Uri uri) {
        if (contexto != null && "content".equals(uri.getScheme())) {
            Cursor cursor = contexto.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst() && cursor.getString(0) != null) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }
}
