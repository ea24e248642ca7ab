/*
 * Keeps a process-wide set of integer keys in one static SparseBooleanArray. setLoad marks a key,
 * and getIsLoad reports whether that key was marked, returning false for any key never marked.
 */
package com.syroria.app.helper.img.displayer;

import android.util.SparseBooleanArray;

public class CircleTagUtil {

    public static SparseBooleanArray circleDefaultPicTagMap = new SparseBooleanArray();

    public static boolean getIsLoad(int hashCode){

        if(circleDefaultPicTagMap.get(hashCode,false)){
            return true;
        }

        return false;
    }

    public static void setLoad(int hashCode){

        circleDefaultPicTagMap.append(hashCode,true);
    }
}
