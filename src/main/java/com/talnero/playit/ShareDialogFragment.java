/*
 * Shows the share options as a translucent, untitled dialog fragment with a grid of available
 * methods. onCreate builds ShareData from the fragment arguments and a ShareDialogListener
 * callback. onCreateView then inflates the layout, stores the activity as context and fills the
 * grid from ShareMethodLoader. Tapping the mask dismisses the dialog and calls onDismissed, while
 * choosing a method dismisses it and calls onMethodChosen. Both hooks are empty here, for
 * subclasses to override.
 */
package com.talnero.playit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;

import com.ushasdit.badoink.player.R;

public class ShareDialogFragment extends AnimatedDialogFragment {

    /**
     * When true, onCreateDialog adds the fullscreen and keep-screen-on window flags.
     */
    private Boolean fullScreen = false;

    private ShareData shareData;
    private ShareCallback callback = new ShareDialogListener(this);

    public void onMethodChosen(String methodId) {
        // noop
    }

    public void onDismissed() {
        // noop
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
        // Created here so the share data exists before onCreateView passes it to the loader.
        shareData = new ShareData(getArguments(), callback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.socialshare_dialog_fragment, container, false /* attachToRoot */);

        // Must come before setupViews, which hands this context to the adapter and the loader.
        context = getActivity();

        setupViews(view);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        if (fullScreen) {
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            lp.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            d.getWindow().setAttributes(lp);
        }
        return d;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancelled dialog also reports onDismissed, just as a mask tap does.
        onDismissed();
    }

    private GridView gridView;
    private Context context;

    private void setupViews(View view) {
        gridView = (GridView) view.findViewById(R.id.gridview);
        ShareMethodAdapter adapter = new ShareMethodAdapter(context, ShareMethodLoader.getShareMethods(context, shareData));
        gridView.setAdapter(adapter);
        gridView.setSelector(R.drawable.invite_item_bg);

        View.OnClickListener maskClickListener = new ShareFragmentDismissListener(this);
        View.OnClickListener dialogClickListener = new EmptyClickListener(this);

        view.findViewById(R.id.mask).setOnClickListener(maskClickListener);
        // The no-op listener makes the content area consume its own clicks instead of letting them
        // act as a dismissing tap.
        view.findViewById(R.id.content).setOnClickListener(dialogClickListener);
    }
}
