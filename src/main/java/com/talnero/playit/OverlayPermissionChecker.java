/*
 * Reports whether the app may draw overlay windows. API 23 and up ask Settings.canDrawOverlays;
 * older versions check the system alert window app op through checkAppOp.
 */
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
  public static boolean canDrawOverlays(Context context)
  {
    // From API 23 the user grants the overlay in settings; the app op below no longer tells.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      return Settings.canDrawOverlays(context);
    return checkAppOp(context, "OP_SYSTEM_ALERT_WINDOW");
  }

  public static boolean checkAppOp(Context context, String opName)
  {
    boolean granted;
    // Below API 19 no app op is checked, and the result is granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      try
      {
        AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
        // The op constant and the noteOp method are looked up by reflection, then called with the
        // calling uid and this package name.
        Field opField = AppOpsManager.class.getDeclaredField(opName);
        Method noteOpMethod = AppOpsManager.class.getDeclaredMethod("noteOp", new Class[] { Integer.TYPE, Integer.TYPE, String.class });
        noteOpMethod.setAccessible(true);
        int mode = ((Integer)noteOpMethod.invoke(appOpsManager, new Object[] { Integer.valueOf(opField.getInt(appOpsManager)), Integer.valueOf(Binder.getCallingUid()), context.getPackageName() })).intValue();
        // Only a mode other than allowed or default counts as denied; for example, MODE_IGNORED
        // returns false.
        if ((mode != AppOpsManager.MODE_ALLOWED) && (mode != AppOpsManager.MODE_DEFAULT))
        {
          return false;
        }
        granted = true;
      }
      catch (Exception e)
      {
      	// Any reflection or invocation failure also yields granted.
      	granted = true;
      }
    }
    else
    {
      granted = true;
    }
    return granted;
  }
}
