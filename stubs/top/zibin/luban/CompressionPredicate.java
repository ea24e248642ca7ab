// Stand-in for Luban (top.zibin.luban), the image compressor, not served on Maven Central: tells which paths to compress.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
