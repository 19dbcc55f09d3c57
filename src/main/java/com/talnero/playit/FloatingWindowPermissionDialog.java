/*
 * Confirmation dialog for the overlay permission; OK opens the app settings screen and cancel does
 * nothing.
 */
package com.talnero.playit;

public final class FloatingWindowPermissionDialog extends BaseConfirmDialog
{
  FloatingWindowPermissionDialog(BaseActivity activity)
  {
    this.activity = activity;
  }

  public void onOkClick()
  {
    startActivity(FloatingWindowHelper.createAppSettingsIntent(activity));
  }

  public void onCancelClick()
  {
  }

  final BaseActivity activity;
}
