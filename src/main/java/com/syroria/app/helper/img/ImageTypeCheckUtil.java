/*
 * Classifies an image URL as gif, normal or long by comparing the height (and sometimes width) the
 * URL declares with the screen size. HTTP URLs read h and w from query parameters parsed by
 * UrlUtil. Other paths are checked by file type and by an h value appended after .jpg?h= or
 * .png?h=.
 */
package com.syroria.app.helper.img;

import android.util.Log;

import com.syroria.app.utils.ImageTypeUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UrlUtil;

public class ImageTypeCheckUtil {
    public static final String NORMAL_IMG = "normal_img";
    public static final String LONG_IMG = "long_img";
    public static final String GIF = "gif";

    public static String check(String url) {
        UrlUtil.UrlEntity urlEntity = UrlUtil.parse(url);
        if (urlEntity != null) {
            LogUtil.i("ImageTypeCheckUtil", "parse:" + JsonParser.objectToString(urlEntity));
        }
        int width = UiUtil.getDeviceWidth();
        int height = UiUtil.getDeviceHeight();
        LogUtil.i("ImageTypeCheckUtil", "width" + width + "height:" + height);
        // A .gif suffix wins before any size check, for remote and local paths alike.
        if (url.endsWith("." + GIF)) {
            return GIF;
        } else {
            if (url.contains("http")) {
                int h = 0;
                // A missing or non-numeric h makes Integer.valueOf throw; the outer catch then
                // returns normal_img. A null UrlEntity leaves h at 0, which is also normal.
                try {
                    if (urlEntity != null) {
                        h = Integer.valueOf(urlEntity.params.get("h"));
                    }
                    height = UiUtil.getDeviceHeight();
                    if (h >= 0 && h <= height) {
                        Log.i("ImageTypeCheckUtil", NORMAL_IMG + height + " img height:" + h);
                        return NORMAL_IMG;
                    } else {
                        try {
                            int w = 0;
                            if (urlEntity != null) {
                                w = Integer.valueOf(urlEntity.params.get("w"));
                            }
                            width = UiUtil.getDeviceWidth();
                            Log.i("ImageTypeCheckUtil", "deviceWidth:" + w);

                            // Only images taller than the screen reach here. If the image is wider
                            // than the screen, it counts as long only above twice the screen
                            // height. For example, on a 1080x1920 screen a 1200x3000 image is
                            // normal, while an 800x3000 image, or one with no readable w, is long.
                            if (w > width) {
                                if (h > height * 2) {
                                    return LONG_IMG;
                                } else {
                                    return NORMAL_IMG;
                                }
                            } else {
                                return LONG_IMG;
                            }
                        } catch (Exception e1) {
                            return LONG_IMG;
                        }
                    }
                } catch (Exception e) {
                    return NORMAL_IMG;

                }

            } else {

                int h = 0;
                String type = ImageTypeUtil.getFileType(url);
                if (type.equals(GIF)) {
                    return GIF;
                }
                // Everything after the marker must be digits or check throws; the 1920 cut-off is
                // fixed rather than the device height.
                if (url.contains(".jpg?h=")) {
                    int index = url.indexOf(".jpg?h=");
                    String h_tmp = url.substring(index + ".jpg?h=".length(), url.length());
                    h = Integer.valueOf(h_tmp);
                } else if (url.contains(".png?h=")) {
                    int index = url.indexOf(".png?h=");
                    String h_tmp = url.substring(index + ".png?h=".length(), url.length());
                    h = Integer.valueOf(h_tmp);
                }
                if (h >= 0 && h <= 1920) {
                    return NORMAL_IMG;
                } else {
                    return LONG_IMG;
                }


            }
        }
    }
}
