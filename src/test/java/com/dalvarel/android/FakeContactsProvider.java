package com.dalvarel.android;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The phone's contacts for the tests: raw contacts with their name and number rows, listed and
 * deleted by lookup key.
 */
public class FakeContactsProvider extends ContentProvider {

    public final Map<Long, String[]> contacts = new LinkedHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uri.equals(ContactsContract.RawContacts.CONTENT_URI)) {
            // Raw contact ids start at 1 and follow the count of stored contacts.
            long id = contacts.size() + 1;
            contacts.put(id, new String[2]);
            return ContentUris.withAppendedId(uri, id);
        }
        // A data row names its raw contact by RAW_CONTACT_ID. The raw contact must be inserted
        // first, or contact is null here.
        String[] contact = contacts.get(values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID));
        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
            // Slot 1 holds the number and slot 0 the given name; any non-phone mimetype is treated
            // as the name row.
            contact[1] = values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER);
        } else {
            contact[0] = values.getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
        }
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Projection, selection and order are ignored; every stored contact is listed with lookup
        // key "key" plus its id.
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY});
        for (Long id : contacts.keySet()) {
            cursor.addRow(new Object[]{id, "key" + id});
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The first three characters are stripped from the last segment, so ".../key3" removes id
        // 3. It returns 0 when the id is absent.
        return contacts.remove(Long.valueOf(uri.getLastPathSegment().substring(3))) == null ? 0 : 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
