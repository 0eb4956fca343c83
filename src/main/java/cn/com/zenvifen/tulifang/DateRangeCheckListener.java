/*
 * Sets the statistics date range on BadReportStatisticsActivity when a day, week or month radio
 * button is checked, then reloads the statistics. startDate and endDate are first reset to today.
 * The week and month cases move only startDate back, so endDate stays at the end of today.
 */
package cn.com.zenvifen.tulifang;

import android.widget.RadioGroup;

import java.util.Calendar;
import java.util.GregorianCalendar;

class DateRangeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final BadReportStatisticsActivity activity;

    DateRangeCheckListener(BadReportStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Calendar calendar = Calendar.getInstance();
        // Both dates begin as today, from 00:00:00 to 23:59:59 local time.
        this.activity.startDate = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(GregorianCalendar.DATE)).getTime();
        this.activity.startDate.setHours(0);
        this.activity.startDate.setMinutes(0);
        this.activity.startDate.setSeconds(0);

        this.activity.endDate = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(GregorianCalendar.DATE)).getTime();
        this.activity.endDate.setHours(23);
        this.activity.endDate.setMinutes(59);
        this.activity.endDate.setSeconds(59);


        // Any other checkedId still resets both dates to today but does not call loadStatistics.
        if (R.id.date_range_day == checkedId) {
            //将开始时间及日期设置为当天的日期
            this.activity.loadStatistics();
        } else if (R.id.date_range_week == checkedId) {

            // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives Monday 1 through Saturday 6,
            // and Sunday 0.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            // Sunday is the last day of the week
            if (dayOfWeek == 0) {
                dayOfWeek = 7;
            }

            //按星期方式，将开始时间及日期设置为所在周第一天的日期（周一为第一天）
            this.activity.startDate.setTime(this.activity.startDate.getTime() - (dayOfWeek - 1) * 24 * 60 * 60 * 1000);

            this.activity.loadStatistics();
        } else if (R.id.date_range_month == checkedId) {
            //按月方式，将开始时间设置为所在月第一天的日期
            this.activity.startDate.setDate(1);

            this.activity.loadStatistics();
        }
    }
}
