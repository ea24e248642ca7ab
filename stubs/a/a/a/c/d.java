// Stand-in for the cloud-game streaming SDK's marker type of its services (obfuscated a.a.a.c.d).
package a.a.a.c;

public interface d {
}
