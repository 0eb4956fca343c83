package cn.com.zenvifen.tulifang;

import android.widget.SeekBar;

/**
 * The seek bar's position is the shown track point: playback and dragging both move the car
 * there and show that point's time, speed and elapsed mileage.
 */
class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    final LocationHistoryActivity activity;

    ProgressChangeListener(LocationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress >= activity.trackPoints.size()) {
            return;
        }
        activity.currentIndex = progress;
        activity.pausedPosition = activity.trackPoints.get(progress).getConverted();
        activity.redrawTrack(activity.pausedPosition);
        activity.updateInfo(activity.trackPoints.get(progress).getLocation(), false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
