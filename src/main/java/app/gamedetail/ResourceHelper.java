/*
 * Looks up resources by name rather than by generated constants, resolving each name against the
 * package captured in init. init must run before any other call, since every lookup uses the
 * stored application context. getIdentifier returns 0 for an unknown name, and the string getters
 * then pass that 0 to getString, which throws Resources.NotFoundException.
 */
package app.gamedetail;

import android.content.Context;

public class ResourceHelper {
    private static Context appContext;
    private static String packageName;

    public static void init(Context context) {
        // The application context is stored rather than the one passed in, so the static field
        // does not hold on to an activity.
        appContext = context.getApplicationContext();
        packageName = context.getPackageName();
    }

    public static int getBoolResId(String name) {
        return getResId(name, "bool");
    }

    public static int getColorResId(String name) {
        return getResId(name, "color");
    }

    public static int getDimenResId(String name) {
        return getResId(name, "dimen");
    }

    public static int getDrawableResId(String name) {
        return getResId(name, "drawable");
    }

    public static int getIdResId(String name) {
        return getResId(name, "id");
    }

    public static int getIntegerResId(String name) {
        return getResId(name, "integer");
    }

    public static int getLayoutResId(String name) {
        return getResId(name, "layout");
    }

    public static int getStringResId(String name){
        return getResId(name, "string");
    }

    public static String getString(String key){
        return appContext.getString(getResId(key, "string"));
    }
    public static int getStyleResId(String name) {
        return getResId(name, "style");
    }

    public static String getStringByName(String name){
        return appContext.getString(getStringResId(name));
    }

    private static int getResId(String name, String type) {
        return appContext.getResources().getIdentifier(name, type, packageName);
    }

    public static int getAttrResId(String name){
        return getResId(name, "attr");
    }

    public static String getStringById(int id){
        return appContext.getString(id);
    }
}
