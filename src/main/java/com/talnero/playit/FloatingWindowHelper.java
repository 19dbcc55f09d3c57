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
  /**
   * Mode 1 starts the service without checking overlay permission; otherwise a missing permission
   * shows a dialog leading to app settings.
   */
  public static void startFloatingWindow(BaseActivity paramBaseActivity, List<PlaylistItem> paramList, int paramInt1, int paramInt2)
  {
    if ((paramInt2 == 1) || (OverlayPermissionChecker.canDrawOverlays(paramBaseActivity)))
      startFloatingService(paramList, paramBaseActivity, paramInt1, paramInt2);
    else
    {
      BaseConfirmDialog localBaseConfirmDialog = new FloatingWindowPermissionDialog(paramBaseActivity);
      Bundle localBundle = new Bundle();
      localBundle.putString("title", paramBaseActivity.getString(R.string.floating_window_permission_title));
      localBundle.putString("content", paramBaseActivity.getString(R.string.floating_window_permission_message));
      localBaseConfirmDialog.setArguments(localBundle);
      localBaseConfirmDialog.show(paramBaseActivity.getSupportFragmentManager(), "FloatingWindowHelper.startFloatingWindow");
    }
  }

  private static void startFloatingService(List<PlaylistItem> paramList, BaseActivity paramBaseActivity, int paramInt1, int paramInt2)
  {
    // The list is stored in AppContext and only the returned key is put in the intent.
    String str = AppContext.putObject(paramList);
    Intent localIntent = new Intent(paramBaseActivity.getApplicationContext(), FloatingWindowService.class);
    localIntent.putExtra("play_video_items", str);
    localIntent.putExtra("play_video_position", paramInt1);
    localIntent.putExtra("play_extra_mode", paramInt2);
    localIntent.setAction("com.talnero.playit.play.MYGETPUSH_ORDER_ACTION");
    paramBaseActivity.startService(localIntent);
    // Mode 0 also finishes the calling activity once the service is started.
    if (paramInt2 == 0)
      paramBaseActivity.finish();
  }

  public static Intent createAppSettingsIntent(Context paramContext)
  {
    Intent localIntent = new Intent();
    // 268435456 is FLAG_ACTIVITY_NEW_TASK, required when the context passed in is not an activity.
    localIntent.addFlags(268435456);
    // API 9 and later use the public application details action; older levels open the settings
    // app's InstalledAppDetails screen directly.
    if (Build.VERSION.SDK_INT >= 9)
    {
      localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      localIntent.setData(Uri.fromParts("package", paramContext.getPackageName(), null));
    }
    else if (Build.VERSION.SDK_INT <= 8)
    {
      localIntent.setAction("android.intent.action.VIEW");
      localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
      localIntent.putExtra("com.android.settings.ApplicationPkgName", paramContext.getPackageName());
    }
    return localIntent;
  }
}
