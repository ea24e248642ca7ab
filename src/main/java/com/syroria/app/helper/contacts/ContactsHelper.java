package com.syroria.app.helper.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.syroria.app.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ContactsHelper {
    private static final String TAG = "ContactHelper";
    private static ContactsHelper helper;

    private ContactsHelper() {
    }

    public static ContactsHelper getInstance() {
        if (helper == null) {
            synchronized (ContactsHelper.class) {
                if (helper == null) {
                    helper = new ContactsHelper();
                }
            }
        }
        return helper;
    }

    /**
     * Reads device phone numbers and returns them as a JSON list. Each phone row becomes one
     * entry, so a contact with two numbers appears twice. Any exception, such as a denied contacts
     * permission or a null cursor, gives "".
     */
    public String getContactList(Context context) {
        String json = "";
        try {
            String[] projection = {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
            };
            Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null, null, null);

            List<ContactsInfoBean> lists = new ArrayList<>();
            for (int i = 0; i < cursor.getCount(); i++) {
                // Caps the result at 1000 entries, indices 0 to 999.
                if (i == 1000) {
                    break;
                }
                cursor.moveToPosition(i);
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String name = cursor.getString(nameFieldColumnIndex);
                String phone = cursor.getString(numberFieldColumnIndex);
                ContactsInfoBean infoBean = new ContactsInfoBean();
                infoBean.setName(name);
                // Spaces and hyphens are stripped, e.g. "138-0013 8000" becomes "13800138000", and
                // a null number becomes "". Name stays as read, possibly null, and letter and
                // pinyin are left unset.
                infoBean.setPhone(phone==null?"":phone.replace(" ","").replace("-",""));
                lists.add(infoBean);
            }
            json = JsonParser.objectToString(lists);
        } catch (Exception e) {
        }
        return json;
    }
}
