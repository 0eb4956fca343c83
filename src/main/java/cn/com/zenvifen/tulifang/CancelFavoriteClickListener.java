/*
 * Handles the negative button of the cancel-favorite dialog; onClick does nothing, so the dialog
 * closes and no request is sent.
 */
package cn.com.zenvifen.tulifang;

import android.content.DialogInterface;

class CancelFavoriteClickListener implements DialogInterface.OnClickListener
{
    final CarSelectionLongClickListener owner;
    
    CancelFavoriteClickListener(CarSelectionLongClickListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
