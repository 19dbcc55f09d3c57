package com.talnero.playit;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class OverlayPermissionChecker
{
  public static boolean canDrawOverlays(Context paramContext)
  {
    // From API 23 the user grants the overlay in settings; the app op below no longer tells.
    if (Build.VERSION.SDK_INT >= 23)
      return Settings.canDrawOverlays(paramContext);
    return checkAppOp(paramContext, "OP_SYSTEM_ALERT_WINDOW");
  }

  /**
   * Below API 19, and whenever reflection fails, the permission is reported as granted.
   */
  public static boolean checkAppOp(Context paramContext, String paramString)
  {
    boolean localBoolean;
    if (Build.VERSION.SDK_INT >= 19)
    {
      try
      {
        AppOpsManager localAppOpsManager = (AppOpsManager)paramContext.getSystemService("appops");
        Field localField = AppOpsManager.class.getDeclaredField(paramString);
        // The OP_ constant and noteOp(int, int, String) are hidden APIs, so both are reached by
        // reflection.
        Method localMethod = AppOpsManager.class.getDeclaredMethod("noteOp", new Class[] { Integer.TYPE, Integer.TYPE, String.class });
        localMethod.setAccessible(true);
        int i = ((Integer)localMethod.invoke(localAppOpsManager, new Object[] { Integer.valueOf(localField.getInt(localAppOpsManager)), Integer.valueOf(Binder.getCallingUid()), paramContext.getPackageName() })).intValue();
        // Only modes 0 (MODE_ALLOWED) and 3 (MODE_DEFAULT) count as granted.
        if ((i != 0) && (i != 3))
        {
          return false;
        }
        localBoolean = true;
      }
      catch (Exception localException)
      {
      	localBoolean = true;
      }
    }
    else
    {
      localBoolean = true;
    }
    return localBoolean;
  }
}
