/*
 * Converts a Serializable object to a Base64 string with Java object serialization, and back
 * again. Both directions use the URL-safe alphabet without line breaks, so output from serialize
 * has no '+', '/' or newline and decodes with the same flags in deserialize. serialize returns ""
 * when serialization throws IOException. deserialize returns null on the stream or class-lookup
 * failures it catches.
 */
package cn.m4399.analy;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

public class SerializeUtils {


    public static String serialize(Serializable object) {
        String target;
        ByteArrayOutputStream out;
        ObjectOutputStream oos;
        try {
            out = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(out);
            oos.writeObject(object);
            oos.close();
            byte[] dest = out.toByteArray();
            target = new String(Base64.encode(dest, Base64.URL_SAFE | Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
            target = "";
        }
        return target;
    }

    public static Object deserialize(String base64Str) {
        Object result = null;
        try {
            byte[] tempDest = Base64.decode(base64Str.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            ByteArrayInputStream in = new ByteArrayInputStream(tempDest);
            ObjectInputStream ois = new ObjectInputStream(in);
            in.close();
            ois.close();
            result = ois.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
