/*
 * Receives the topic-binding response and ignores both success and HTTP errors; the calling
 * TopicBindCallback is kept in parent.
 */
package push;

import app.http.ApiCallback;

public class BindResultCallback extends ApiCallback<String> {

   public final TopicBindCallback parent;

   public BindResultCallback (TopicBindCallback parent) { this.parent = parent; }


   @Override
   public void onSuccess (String response) { }


   @Override
   public void onHttpError (int code, String msg) { }
}
