/*
 * Describes the MMS share option with an MmsShareClickListener. It counts as available when
 * CommonUtils reports that the device can send either SMS or MMS.
 */
package com.talnero.playit;

import android.content.Context;
import android.view.View;

import com.ushasdit.badoink.player.R;

public class MmsShareMethod extends ShareMethod {
    public MmsShareMethod(Context context) {
        super(context, "mms", R.string.socialshare_method_mms, R.drawable.invite_icon_mms);
        this.onClickListener = clickListener;
        this.available = CommonUtils.canSendSms(context) || CommonUtils.canSendMms(context);
    }

    private View.OnClickListener clickListener = new MmsShareClickListener(this);
}
