/*
 * Carries one local notification and turns it to and from Java serialization. The string form
 * decodes the serialized bytes as ISO-8859-1, which maps each byte value 0 to 255 to exactly one
 * character. from can therefore rebuild the same bytes and the object can travel inside an intent
 * extra.
 */
package com.torrania.master.cards.clash.android.notify;

import android.app.Activity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NotifyObject implements Serializable {
    public String key;
    public Integer type;
    public Long time;
    public String title;
    public String subText;
    public String content;
    public String param;
    public String sound;
    /**
     * The activity that opens from the notification tap. Class objects are serializable, so this
     * field survives the round trip.
     */
    public Class<? extends Activity> activityClass;

    public static byte[] toBytes(NotifyObject notify) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();        //字节数组输出流
        ObjectOutputStream oo = new ObjectOutputStream(bo);            //对象输出流

        oo.writeObject(notify);                                        //将对象写入字节输出流

        oo.close();

        byte[] bytes =  bo.toByteArray();                              //获得字节数组
        bo.close();
        return bytes;
    }

    /**
     * A null input gives null rather than an exception. The receiver checks for that null before
     * using the result.
     */
    public static NotifyObject from(String str) throws IOException, ClassNotFoundException {
        if (str == null)
            return null;
        ByteArrayInputStream bi = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));    //字节数组输入流
        ObjectInputStream oi = new ObjectInputStream(bi);            //对象输入流

        NotifyObject result = (NotifyObject)oi.readObject();        //从字节输入流中读取一个对象，并强制转换
        oi.close();
        bi.close();
        return result;
    }

    /**
     * The result is only meaningful to from, which reverses the ISO-8859-1 decoding.
     */
    public static String to(NotifyObject notify) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();    //字节数组输出流
        ObjectOutputStream oo = new ObjectOutputStream(bo);        //对象输出流

        oo.writeObject(notify);                                    //将对象写入字节输出流

        oo.close();

        byte[] bytes =  bo.toByteArray();
        String str = new String(bytes,"ISO-8859-1");
        bo.close();
        return str;
    }
}
