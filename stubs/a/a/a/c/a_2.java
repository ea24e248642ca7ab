// Stand-in for the cloud-game streaming SDK's HTTP callback (obfuscated a.a.a.c.a_2): the answer's text with the
// HTTP status, or an error text.
package a.a.a.c;

public interface a_2 {
    void a(String data, int id);

    void a(String data);
}
