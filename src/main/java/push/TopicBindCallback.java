package push;

import app.http.ApiCallback;

public final class TopicBindCallback extends ApiCallback<String> {

   @Override
   public void onSuccess (String response) {

      int platId = PushRegistrar.getPlatformId();

      // Topics are bound only after the device bind succeeds and the user id parses to a number.
      if (platId == -1) return;

      PushRegistrar.bindTopics(new BindResultCallback(this));
   }
}
