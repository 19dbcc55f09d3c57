/*
 * Declares the onConfirm and onCancel callbacks that implementers supply.
 */
package com.talnero.playit;

public interface ConfirmCancelListener {

    public void onConfirm();
    public void onCancel();
}
