// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer; jitpack-only, not on Maven Central).
// A plain stand-in: it keeps the bytes of the animation file, which it does not decode.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] mData;
    private final String mName;

    public SVGAVideoEntity(String name, byte[] data) {
        mName = name;
        mData = data;
    }

    public String getName() {
        return mName;
    }

    public byte[] getData() {
        return mData;
    }
}
