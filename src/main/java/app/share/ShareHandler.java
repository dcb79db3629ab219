/*
 * Base class for per-platform share back ends. Every method is a no-op, so subclasses override
 * only what they support. ShareManager calls init before share or authorize.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class ShareHandler {

    public void init(Context context, ShareRegistry.ShareParams shareParams) {
    }

    public void share(Activity act, ShareContent content, ShareStatusListener listener) {
    }

    public void authorize(Activity activity, ShareListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
