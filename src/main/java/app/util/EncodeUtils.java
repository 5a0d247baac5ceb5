/*
 * Encodes strings and hashes them. xorEncode XORs each byte of the string with a repeating
 * eight-entry key and folds every intermediate value into signed byte range via toSignedByte. It
 * then appends two check bytes and Base64-encodes the result, and encodeText simply delegates to
 * it. md5 returns a 16-character slice of the hex MD5 digest.
 */
package app.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EncodeUtils {

    public static String xorEncode(String str) {
        // placeholder key bytes
        List<Integer> keys = new ArrayList<>(Arrays.asList(toSignedByte(0x00), toSignedByte(0x00), toSignedByte(0x00), toSignedByte(0x00), toSignedByte(0x00), toSignedByte(0x00), toSignedByte(0x00), toSignedByte(0x00)));
        // getBytes uses the platform default charset.
        byte[] values = str.getBytes();
        int len = values.length;
        Integer check = toSignedByte(0);
        byte[] result;
        List<Integer> encodeArray = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            // Gives the byte's signed int value, e.g. -56 stays -56.
            Integer idx = Integer.parseInt(String.valueOf(values[i]));
            // The key index cycles every eight bytes, so a 10-byte input uses keys 0 to 7 and then
            // keys 0 and 1 again.
            Integer encodeItem = toSignedByte(idx ^ keys.get(i % 8));
            encodeArray.add(encodeItem);
            // check accumulates the XOR of all encoded bytes.
            check = toSignedByte(check ^ encodeItem);
        }
        // two trailing check bytes derived from the first two keys
        Integer key1 = keys.get(0);
        Integer key2 = keys.get(1);
        // The output is len + 2 bytes, e.g. 12 bytes for a 10-byte input.
        encodeArray.add(len, toSignedByte(toSignedByte(check ^ key1) & 0xff));
        encodeArray.add(len + 1, toSignedByte(toSignedByte(check ^ key2) & 0xff));
        result = new byte[encodeArray.size()];
        for (int i = 0; i < encodeArray.size(); i++) {
            result[i] = encodeArray.get(i).byteValue();
        }
        // Base64.DEFAULT inserts line breaks in long output and ends it with a newline.
        return Base64.encodeToString(result, Base64.DEFAULT);
    }

    public static String encodeText(String str){
        return xorEncode(str);
    }

    public static Integer toSignedByte(Integer i) {
        // For values with at least eight binary digits, the low eight bits are kept and read as
        // two's complement. For example, 0xFF gives 255 - 256 = -1, 0x100 keeps 00000000 and gives
        // 0, and -1 gives -1.
        String binaryString = Integer.toBinaryString(i);
        if (binaryString.length() >= 8) {
            binaryString = binaryString.substring(binaryString.length() - 8);
        }
        int sign = Integer.parseInt(binaryString.substring(0, 1));
        int n = Integer.parseInt(binaryString, 2);
        if (sign == 1) n = n - 256;
        return n;
    }


    public static String md5(String str) {
        try {
            //生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");

            //计算md5函数
            md.update(str.getBytes());

            byte[] bs = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                // 16进制可以用2个字符表示
                String tmp = Integer.toHexString(0xFF & b);
                if (tmp.length() < 2) {// 注意，不足2位补0
                    sb.append(0);
                }
                sb.append(tmp);
            }
            // The 16-byte digest yields 32 hex characters, and indexes 8 to 23 are kept.
            String result = sb.toString();
            // 取中间16位
            return result.substring(8,24);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception yields an empty string after its stack trace is printed.
        return "";
    }
}
