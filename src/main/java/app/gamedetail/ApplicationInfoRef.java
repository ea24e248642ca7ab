/*
 * Holds reflection handles for four String data-directory fields of ApplicationInfo; TYPE is
 * loaded through RefClass.load, and nothing in this class assigns the four field handles
 * themselves.
 */
package app.gamedetail;

import android.content.pm.ApplicationInfo;

import mirror.RefClass;
import mirror.RefObject;

public class ApplicationInfoRef
{
    public static Class<?> TYPE = RefClass.load(ApplicationInfoRef.class, ApplicationInfo.class);
    public static RefObject<String> credentialProtectedDataDir;
    public static RefObject<String> deviceProtectedDataDir;
    public static RefObject<String> credentialEncryptedDataDir;
    public static RefObject<String> deviceEncryptedDataDir;
}
