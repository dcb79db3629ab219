package app.http;

/** Lower-case hex; a password is sent as the hex of its MD5 digest. */
public class PasswordEncoder {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String encode(String password) {
        return encode(SignDigest.digest(password));
    }

    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = HEX[(data[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[data[i] & 0xf];
        }
        return new String(out);
    }
}
