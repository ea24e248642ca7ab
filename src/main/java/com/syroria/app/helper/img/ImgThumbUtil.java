/*
 * Reads w and h query values from an image URL and scales them so the longer side fits a given
 * size, keeping the aspect ratio.
 */
package com.syroria.app.helper.img;

import com.syroria.app.utils.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImgThumbUtil {
    private final static String TAG = "ImgThumbUtil";
    public static int[] getHW(String url){


        String w = getParamByUrl(url, "w");
        String h = getParamByUrl(url, "h");
        LogUtil.i(TAG,"w:"+w+"   h:"+h+"  url:"+url);
        int[] hw = new int[2];
        try {
            // If either value is missing or not a number, both fall back to 100.
            hw[0] = Integer.parseInt(w);
            hw[1] = Integer.parseInt(h);
            return hw;
        }catch(Exception e){
            hw[0] = 100;
            hw[1] = 100;
            return hw;
        }
    }
    public static int[] getViewWidthAndHeight(String url,int maxValue){
        int[] hw = getHW(url);
        int w = hw[0];
        int h = hw[1];
        int[] resultHW = new int[2];
        int resultW;
        int resultH;
        // Example: w 800, h 400, max 300 gives 300x150. Square images take the else branch and
        // become max by max. The result is [width, height].
        if(w>h){
            resultW = maxValue;
            resultH = (int)(h / ((w*1.0f)/resultW) );
        }else{
            resultH = maxValue;
            resultW = (int)(w / ((h*1.0f)/resultH) );
        }
        resultHW[0] = resultW;
        resultHW[1] = resultH;
        return resultHW;
    }
    private static String getParamByUrl(String url, String name){
        // The trailing & lets the pattern match a parameter that ends the URL.
        url+="&";
        String pattern = "(\\?|&){1}#{0,1}"+name+"=[a-zA-Z0-9]*(&{1})";
        Pattern r=Pattern.compile(pattern);
        Matcher m=r.matcher(url);
        if(m.find()){
            System.out.println(m.group(0));
            return m.group(0).split("=")[1].replace("&", "");
        }
        return null;
    }
}
