package com.syroria.app.helper;

import com.syroria.app.common.Constant;
import com.yuyashuai.frameanimation.FrameAnimation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Frame animations downloaded as material: each animation is a folder of frame images under the
 * material directory, named after the animation (e.g. "imFlower"). Material animation is on once
 * material has been downloaded.
 */
public class MaterialAnimationHelper {

    private static volatile MaterialAnimationHelper instance;

    public static MaterialAnimationHelper getInstance() {
        if (instance == null) {
            synchronized (MaterialAnimationHelper.class) {
                if (instance == null) {
                    instance = new MaterialAnimationHelper();
                }
            }
        }
        return instance;
    }

    private MaterialAnimationHelper() {
    }

    private File getMaterialDir() {
        return new File(Constant.getInstance().getMaterialDir());
    }

    /** True when some material is present to play. */
    public boolean getOpen() {
        String[] names = getMaterialDir().list();
        return names != null && names.length > 0;
    }

    /**
     * The frames of the named animation in playing order: by the number in the file name (1, 2,
     * 10 ...), by name when there is none. Empty when the animation is not downloaded.
     */
    public List<FrameAnimation.PathData> getSortPath(String name) {
        List<FrameAnimation.PathData> list = new ArrayList<>();
        File[] files = new File(getMaterialDir(), name).listFiles();
        if (files == null) {
            return list;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long na = number(a.getName());
                long nb = number(b.getName());
                if (na >= 0 && nb >= 0 && na != nb) {
                    return na < nb ? -1 : 1;
                }
                return a.getName().compareTo(b.getName());
            }
        });
        for (File f : files) {
            if (f.isFile()) {
                list.add(new FrameAnimation.PathData(f.getAbsolutePath(), false));
            }
        }
        return list;
    }

    private static long number(String fileName) {
        String digits = fileName.replaceAll("\\D", "");
        if (digits.isEmpty() || digits.length() > 18) {
            return -1;
        }
        return Long.parseLong(digits);
    }
}
