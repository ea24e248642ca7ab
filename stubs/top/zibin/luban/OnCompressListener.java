// Stand-in for Luban (top.zibin.luban), the image compressor, not served on Maven Central: progress of a launch.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
