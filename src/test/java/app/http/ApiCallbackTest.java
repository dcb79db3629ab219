package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.model.LinkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    /** Records which hook the envelope reached. */
    static class Recorder extends ApiCallback<LinkInfo> {
        final List<String> calls = new ArrayList<>();
        LinkInfo data;

        @Override public void onSuccess(LinkInfo data) { this.data = data; calls.add("success"); }
        @Override public void onApiError(int code, String message) { calls.add("api " + code + " " + message); }
        @Override public void onHttpError(int code, String errBody) { calls.add("http " + code + " " + errBody); }
        @Override public void onParseError() { calls.add("parse"); }
        @Override public void onNoNetwork() { calls.add("network"); }
        @Override public void onRequestFinished(boolean success) { calls.add("finished " + success); }
    }

    private static Recorder deliver(int httpCode, String body) {
        Recorder callback = new Recorder();
        Request request = new Request.Builder().url("https://localhost/v1/upload").build();
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(httpCode).message(httpCode == 200 ? "OK" : "Server Error")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        callback.onResponse(null, response);
        shadowOf(Looper.getMainLooper()).idle();
        return callback;
    }

    @Test
    public void statusZeroHandsParsedDataToOnSuccess() {
        Recorder errno = deliver(200, "{\"errno\":0,\"msg\":\"\",\"data\":{\"url\":\"https://localhost/a.png\"}}");
        assertEquals("[success, finished true]", errno.calls.toString());
        assertEquals("https://localhost/a.png", errno.data.url);

        Recorder error = deliver(200, "{\"error\":0,\"data\":{\"url\":\"u\"}}");
        assertEquals("u", error.data.url);

        Recorder empty = deliver(200, "");
        assertEquals("[success, finished true]", empty.calls.toString());
        assertNull(empty.data);
    }

    @Test
    public void statusIsTakenFromErrnoThenCodeThenError() {
        assertEquals("[api 12 bad phone, finished false]",
                deliver(200, "{\"errno\":12,\"code\":0,\"msg\":\"bad phone\"}").calls.toString());
        assertEquals("[api 7 wrong code, finished false]",
                deliver(200, "{\"code\":7,\"error\":0,\"msg\":\"wrong code\"}").calls.toString());
        assertEquals("[api 3 no, finished false]",
                deliver(200, "{\"error\":3,\"msg\":\"no\"}").calls.toString());
    }

    @Test
    public void httpErrorsUnparsableBodiesAndNetworkFailuresTakeTheirOwnPaths() {
        assertEquals("[http 500 Server Error, finished false]", deliver(500, "oops").calls.toString());
        assertEquals("[parse, finished false]", deliver(200, "<html>").calls.toString());

        Recorder offline = new Recorder();
        offline.onFailure(null, new IOException("unreachable"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[network, finished false]", offline.calls.toString());
    }
}
