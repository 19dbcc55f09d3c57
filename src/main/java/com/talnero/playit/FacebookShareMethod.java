/*
 * Describes the Facebook share option. The constructor initializes the Facebook SDK once per
 * process and attaches a FacebookShareClickListener. The option is available only when
 * ConfigSwitch enables it and the com.facebook.katana package is installed.
 */
package com.talnero.playit;

import android.content.Context;
import android.view.View;

import com.facebook.FacebookSdk;
import com.ushasdit.badoink.player.R;

public class FacebookShareMethod extends ShareMethod {
    /**
     * Built once at class load from AppConfig.getWebsite().
     */
    static final String shareUrl = "http://" + AppConfig.getWebsite() + "/m.php";

    public FacebookShareMethod(Context context) {
        super(context, "facebook", R.string.socialshare_method_facebook, R.drawable.invite_icon_facebook);
        initFacebookSdk(context);
        this.onClickListener = clickListener;
        this.available = ConfigSwitch.isEnabled(context) && getInstalledPackages(context).containsKey("com.facebook.katana");

    }

    private View.OnClickListener clickListener = new FacebookShareClickListener(this);

    private void initFacebookSdk(Context context) {
        // The guard keeps later constructions from initializing the SDK again.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context.getApplicationContext());
            FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        }
    }
}
