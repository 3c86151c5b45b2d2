package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push-notification service the app registers with. There is no server: init()
 * only records the settings it was built with.
 */
public final class PushService {

    public enum DisplayOption {
        Notification
    }

    static Builder active;

    private PushService() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        DisplayOption inFocusDisplaying;
        boolean unsubscribeWhenDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setInFocusDisplaying(DisplayOption option) {
            this.inFocusDisplaying = option;
            return this;
        }

        public Builder setUnsubscribeWhenDisabled(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            active = this;
            Log.i("PushService", "push started for " + context.getPackageName());
        }
    }
}
