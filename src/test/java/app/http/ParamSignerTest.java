package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamSignerTest {

    private static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signIsTheDigestOfTheSortedKeyValuePairs() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("app", "stib");
        params.put("channel", 100);
        assertEquals(md5Hex("app=stib&channel=100&phone=13800000000"), ParamSigner.computeSign(params));
    }

    @Test
    public void commonParamsAreAddedAndTheCallersUidKept() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", "42");
        ParamSigner.addCommonParams(params);
        assertEquals("42", params.get("uid"));
        assertEquals("stib", params.get("app"));
        assertEquals("android", params.get("os"));
        assertEquals(100, params.get("channel"));
        assertTrue(params.containsKey("token"));

        Map<String, Object> signed = ParamSigner.addSign(ParamSigner.addCommonParams(null));
        assertTrue(signed.containsKey("uid"));
        assertEquals(32, ((String) signed.get("sign")).length());
    }
}
