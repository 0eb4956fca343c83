/*
 * Hashes a string with MD5 and returns its 32-character lowercase hex form, or null if anything
 * fails, null input included.
 */
package cn.com.zenvifen.common.util;

import java.security.MessageDigest;

public class Md5Util {

    public final static String md5(String s) {
        char hexDigits[]={
                '0','1','2','3','4','5','6','7','8','9',
                'A','B','C','D','E','F'
        };
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                // Each byte gives two digits. -85 (0xAB) widens to an int; >>> 4 & 0xf keeps 0xA
                // and & 0xf keeps 0xB, giving "AB", which becomes "ab" at the end.
                byte byte0 = md[i]; str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
