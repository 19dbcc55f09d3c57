// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialisation reports at once that
// the ad service is not available here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        /**
         * isSuccess is fixed at false in this stub, unlike Audience Network, where it reports
         * whether initialisation succeeded.
         */
        public boolean isSuccess() {
            return false;
        }

        public String getMessage() {
            return "ad service not available";
        }
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            if (listener != null) {
                listener.onInitialized(new InitResult());
            }
        }
    }
}
