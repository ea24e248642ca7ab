/*
 * Builds an order-independent key from two uids: the lexicographically smaller one goes first, so
 * createMD5("b","a") and createMD5("a","b") both hash "ab".
 */
package com.im2.util;

import android.util.Log;

public class UniqueUtil {


    /**
     * <h2>create a uniquely for createSession</h2>
     *
     * @param uid1
     * @param uid2
     */

    public static String createMD5 ( String uid1, String uid2 ) {

        String unique;
        if ( uid1.compareTo( uid2 ) <= 0 ) {
            unique = uid1 + uid2;
        } else {
            unique = uid2 + uid1;
        }
        Log.i( "UniqueUtil","unique:"+unique);
        return MD5Util.MD5Encode( unique, "UTF-8" );
    }




}
