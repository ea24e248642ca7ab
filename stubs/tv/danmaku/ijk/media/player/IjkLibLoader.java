// Stand-in for tv.danmaku.ijk.media.player.IjkLibLoader (ijkplayer-java; not served on Maven Central).
package tv.danmaku.ijk.media.player;

/** Loads the player's native libraries. The stand-in player has none to load. */
public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
