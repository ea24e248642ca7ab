// Stand-in for the cloud-game streaming SDK's connection helper (obfuscated a.a.a.c.c): the session only creates
// it; the native client (not here) did the connecting.
package a.a.a.c;

public class c {
}
