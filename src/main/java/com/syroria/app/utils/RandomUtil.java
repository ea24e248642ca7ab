package com.syroria.app.utils;

import java.util.Random;


public class RandomUtil {
    /**
     * 获取随机数(在 min  ... max 之间取值）
     * @param min
     * @param max
     * @return
     */
    public static  int getRandom(int min, int max){
        Random random = new Random();
        int s = random.nextInt(max - min + 1) + min;
        return s;
    }
}
