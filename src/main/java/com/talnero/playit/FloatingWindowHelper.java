/*
 * Starts the floating video window. When mode is 1, or the overlay permission is held, it sends an
 * intent to the floating window service carrying the playlist key, the position and the mode.
 * Otherwise it shows a confirmation dialog whose OK button opens the app's settings page, built by
 * createAppSettingsIntent.
 */
package com.talnero.playit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.play.window.FloatingWindowService;

import java.util.List;

public class FloatingWindowHelper
{
  public static void startFloatingWindow(BaseActivity activity, List<PlaylistItem> items, int position, int mode)
  {
    // Mode 1 skips the overlay permission check entirely.
    if ((mode == 1) || (OverlayPermissionChecker.canDrawOverlays(activity)))
      startFloatingService(items, activity, position, mode);
    else
    {
      BaseConfirmDialog dialog = new FloatingWindowPermissionDialog(activity);
      Bundle args = new Bundle();
      args.putString("title", activity.getString(R.string.floating_window_permission_title));
      args.putString("content", activity.getString(R.string.floating_window_permission_message));
      dialog.setArguments(args);
      dialog.show(activity.getSupportFragmentManager(), "FloatingWindowHelper.startFloatingWindow");
    }
  }

  private static void startFloatingService(List<PlaylistItem> items, BaseActivity activity, int position, int mode)
  {
    // The list itself is not put in the intent; only the key returned by AppContext.putObject is
    // sent, under play_video_items.
    String itemsKey = AppContext.putObject(items);
    Intent intent = new Intent(activity.getApplicationContext(), FloatingWindowService.class);
    intent.putExtra("play_video_items", itemsKey);
    intent.putExtra("play_video_position", position);
    intent.putExtra("play_extra_mode", mode);
    intent.setAction("com.talnero.playit.play.MYGETPUSH_ORDER_ACTION");
    activity.startService(intent);
    // In mode 0 the calling activity finishes right after the service start is requested; other
    // modes leave it open.
    if (mode == 0)
      activity.finish();
  }

  public static Intent createAppSettingsIntent(Context context)
  {
    Intent intent = new Intent();
    // FLAG_ACTIVITY_NEW_TASK is required when the context passed in is not an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
    {
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", context.getPackageName(), null));
    }
    else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
    {
      // This branch runs only below API 9, that is Froyo and earlier, and opens the settings app's
      // installed app details screen by class name, with the package passed as an extra.
      intent.setAction("android.intent.action.VIEW");
      intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
      intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
    }
    return intent;
  }
}
