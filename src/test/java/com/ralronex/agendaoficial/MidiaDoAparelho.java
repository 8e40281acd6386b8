/*
 * Handles MediaStore URIs in tests: each insert reserves a new file under the app's external
 * Pictures folder and sends later writes on the returned URI into that file. A query on that URI
 * then reports the file's path. The arquivos list is the only state, and it ties each URI id to
 * its file.
 */
package com.ralronex.agendaoficial;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's media store, as far as the screens use it: insertImage's row and the file it
 * writes, and the row's DATA column (the file's path).
 */
public class MidiaDoAparelho extends ContentProvider {
    /**
     * The file at index i belongs to id i + 1, because ids come from the list size after each add.
     */
    private final List<File> arquivos = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues valores) {
        // The list size before the add goes into the name, so repeated display names still get
        // distinct files: "foto" gives foto_0.jpg, then foto_1.jpg.
        final File f = new File(getContext().getExternalFilesDir("Pictures"), valores.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + "_" + arquivos.size() + ".jpg");
        arquivos.add(f);
        // The id is the new list size, so the first insert gets id 1, which arquivo maps back to
        // index 0.
        Uri novo = ContentUris.withAppendedId(uri, arquivos.size());
        // Each output stream opened on the new URI through the resolver writes into the file,
        // opened afresh on every request.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(novo, () -> {
            try {
                return new FileOutputStream(f);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw the checked exception, so it is wrapped in an
                // unchecked one.
                throw new IllegalStateException(e);
            }
        });
        return novo;
    }

    @Override
    public Cursor query(Uri uri, String[] colunas, String selecao, String[] args, String ordem) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        c.addRow(new Object[]{arquivo(uri).getPath()});
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues valores, String selecao, String[] args) {
        // Updates report one changed row but store nothing.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selecao, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    private File arquivo(Uri uri) {
        // Only ids returned by insert map to a file; any other id falls outside the list and
        // throws.
        return arquivos.get((int) ContentUris.parseId(uri) - 1);
    }
}
