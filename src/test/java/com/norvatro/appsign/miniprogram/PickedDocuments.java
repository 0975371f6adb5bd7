/*
 * A test content provider that answers queries for the document URIs registered in NAMES. Each
 * answer is a one-row cursor with the display name and size, so code that reads a picked
 * document's name through the content resolver gets the name the test chose. The document's bytes
 * are registered separately with the shadow content resolver.
 */
package com.norvatro.appsign.miniprogram;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's document provider as the system file picker hands its documents out: each picked
 * document answers its display name (its bytes are registered with the content resolver).
 */
public class PickedDocuments extends ContentProvider {

    /**
     * Authority of the device's external storage documents provider, so the picked URIs have the
     * shape of real picker results.
     */
    static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Static and shared across tests; this class never removes entries.
     */
    static final Map<Uri, String> NAMES = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String name = NAMES.get(uri);
        // An unregistered URI gets null rather than an empty cursor.
        if (name == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // Size is always reported as 0, whatever bytes are registered for the URI.
        cursor.addRow(new Object[]{name, 0});
        return cursor;
    }

    /**
     * The write side does nothing, since queries are all the tests need.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
