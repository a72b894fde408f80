/*
 * Applies a logistic query result on the UI thread. On success it walks the entries in order and
 * gives each entry that starts a new calendar day a month-day tag, swapping in the today or
 * yesterday label where one fits. It then hands the list to the adapter and writes a summary of
 * the days and hours since the last entry. The year, month and day of the previous entry are kept
 * as state on the logistic view, so only consecutive entries on one day share a tag. On failure it
 * posts an error updater that shows the status message.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

/**
 * 更新Logistic 查询结果
 */
final class LogisticResultUpdater implements Runnable {
    final LogisticLoadTask task;

    final LogisticResult result;

    LogisticResultUpdater(LogisticLoadTask logisticLoadTask, LogisticResult logisticResult) {
        task = logisticLoadTask;
        result = logisticResult;
    }

    @Override
    public final void run() {
        if (result.status.success) {
            Date date;

            for (int i = 0; i < result.data.items.size(); i++) {
                try {
                    LogisticItem logisticItem = result.data.items.get(i);
                    // An entry whose time does not parse is printed and skipped; it keeps whatever
                    // dateTag it had, and the stored day stays unchanged.
                    date = WeShopLogisticView.getDateFormat(task.owner.logisticView).parse(logisticItem.time);

                    // The first entry always gets a tag and seeds the stored year, month and day.
                    if (i == 0)  // 第一个数据
                    {
                        WeShopLogisticView.setLastYear(task.owner.logisticView, date.getYear());
                        WeShopLogisticView.setLastMonth(task.owner.logisticView, date.getMonth());
                        WeShopLogisticView.setLastDay(task.owner.logisticView, date.getDate());

                        // The tag is the text between the first '-' and the first space, so a time
                        // of the form year-month-day hour:minute yields month-day.
                        int pos = logisticItem.time.indexOf("-");
                        int pos2 = logisticItem.time.indexOf(" ");
                        logisticItem.dateTag = logisticItem.time.substring(pos + 1, pos2);
                    } else {
                        // Same day as the previous parsed entry, so the tag is empty and the
                        // adapter hides it.
                        if (WeShopLogisticView.getLastYear(task.owner.logisticView) == date.getYear()
                                && WeShopLogisticView.getLastMonth(task.owner.logisticView) == date.getMonth()
                                && WeShopLogisticView.getLastDay(task.owner.logisticView) == date.getDate()) {
                            // Entries with an empty tag skip the today and yesterday check below.
                            logisticItem.dateTag = "";
                        } else {
                            WeShopLogisticView.setLastYear(task.owner.logisticView, date.getYear());
                            WeShopLogisticView.setLastMonth(task.owner.logisticView, date.getMonth());
                            WeShopLogisticView.setLastDay(task.owner.logisticView, date.getDate());

                            int pos = logisticItem.time.indexOf("-");
                            int pos2 = logisticItem.time.indexOf(" ");
                            logisticItem.dateTag = logisticItem.time.substring(pos + 1, pos2);
                        }
                    }

                        // Only tagged items, the first one too, can be renamed to the today or yesterday label.
                        if (!logisticItem.dateTag.equals("")) {
                            // Both sides use Date's year, month and day-of-month fields from the
                            // same default time zone, so they compare directly with the current
                            // device time.
                            Date now = new Date();
                            if (date.getYear() == now.getYear() && date.getMonth() == now.getMonth() && date.getDate() == now.getDate()) {
                                logisticItem.dateTag = WeShopLogisticView.getActivity(task.owner.logisticView).getString(R.string.logistic_today);
                            }

                            // If the entry's date plus one day is today, the entry was yesterday;
                            // at most one of the two labels can apply to an entry.
                            CalendarDate nextDay = new CalendarDate(date);
                            nextDay.addDays(1);
                            if (nextDay.getYear() == now.getYear() && nextDay.getMonth() == now.getMonth() && nextDay.getDay() == now.getDate())   // 昨天
                            {
                                logisticItem.dateTag = WeShopLogisticView.getActivity(task.owner.logisticView).getString(R.string.logistic_yesterday);
                            }
                        }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The adapter receives the same list object with the tags now set, and
            // notifyDataSetChanged redraws the rows.
            WeShopLogisticView.getAdapter(task.owner.logisticView).setItems(result.data.items);
            WeShopLogisticView.getAdapter(task.owner.logisticView).notifyDataSetChanged();

            try {
                // An empty list leaves the summary text unchanged.
                if (result.data.items.size() > 0) {
                    Date now = new Date();
                    // The stored year, month and day are overwritten with today's once tagging is
                    // done.
                    WeShopLogisticView.setLastYear(task.owner.logisticView, now.getYear());
                    WeShopLogisticView.setLastMonth(task.owner.logisticView, now.getMonth());
                    WeShopLogisticView.setLastDay(task.owner.logisticView, now.getDate());

                    // 最后一条信息
                    Date lastDate = WeShopLogisticView.getDateFormat(task.owner.logisticView).parse(result.data.items.get(result.data.items.size() - 1).time);
                    // Gives whole days and the leftover whole hours since the last entry, both
                    // truncated; 50 h 30 min gives day 2 and hour 2. The '#' in the summary string
                    // receives the days and '*' the hours.
                    long day = (now.getTime() - lastDate.getTime()) / 1000L / 24L
                            / 60L / 60L;
                    long hour = (now.getTime() - lastDate.getTime()) / 1000L / 60L
                            / 60L - day * 24L;

                    WeShopLogisticView.getSummaryView(task.owner.logisticView).setText(WeShopLogisticView.getActivity(task.owner.logisticView)
                                                            .getString(R.string.logistic_summary)
                                                            .replace("#", String.valueOf(day))
                                                            .replace("*", String.valueOf(hour)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // A failed status is not shown inside this run; it is posted through the UI handler as
            // a LogisticErrorUpdater, which opens the dialog.
            WeShopLogisticView.getUiHandler(task.owner.logisticView).post(new LogisticErrorUpdater(this));
        }
    }
}
