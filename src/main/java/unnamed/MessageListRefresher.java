/*
 * Adds a message that was just sent to the message history on the UI thread. It compares the
 * record's send time with the last send time shown and blanks the record's time when fewer than 20
 * minutes have passed, so close messages share one timestamp. It then appends the record, and
 * either creates and attaches the adapter on first use or refreshes it and scrolls to the last
 * row. Finally it clears the input.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

/**
 *  发送消息成功后刷新列表
 */
final class MessageListRefresher implements Runnable {
    private MessageSendTask task;

    private MessageResult result;

    MessageListRefresher(MessageSendTask messageSender, MessageResult messageResult) {
        task = messageSender;
        result = messageResult;
    }

    @Override
    public final void run() {
        try {
            // With no earlier send time, preSendTime stays 0, so the difference is huge and the
            // new time is kept.
            long preSendTime = 0;

            if (WeShopMessageHistroyListView.getLastSendTime(task.owner.listView) != null && !WeShopMessageHistroyListView.getLastSendTime(task.owner.listView).equals("")) {
                preSendTime = WeShopMessageHistroyListView.getDateFormat(task.owner.listView).parse(WeShopMessageHistroyListView.getLastSendTime(task.owner.listView))
                                               .getTime();
            }

            Date currSendTime = WeShopMessageHistroyListView.getDateFormat(task.owner.listView).parse(result.record.sendTime);
            // The difference in whole minutes: 19 min 59 s gives 19 and blanks the time, while
            // exactly 20 min keeps it.
            long diffSendTime = (currSendTime.getTime() - preSendTime) / 1000L / 60L;

            // The time is stored before any blanking, so the next message is compared against this
            // message's real send time.
            WeShopMessageHistroyListView.setLastSendTime(task.owner.listView, result.record.sendTime);
            if (diffSendTime < 20L) {
                result.record.sendTime = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A parse failure above only skips the grouping; the record is still added.
        WeShopMessageHistroyListView.getMessages(task.owner.listView).add(result.record);

        // The first message creates the adapter over the view's message list and sets it on the
        // list view; later messages notify the existing adapter and scroll to the newest row.
        if (task.owner.listView.adapter == null) {
            task.owner.listView.adapter = new MessageHistoryAdapter(
                    task.owner.listView,
                    WeShopMessageHistroyListView.getActivity(task.owner.listView),
                    WeShopMessageHistroyListView.getMessages(task.owner.listView));
            WeShopMessageHistroyListView.getListView(task.owner.listView).setAdapter(task.owner.listView.adapter);
        } else {
            task.owner.listView.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(task.owner.listView).setSelection(WeShopMessageHistroyListView.getMessages(task.owner.listView).size() - 1);
        }

        // The input is cleared only after a successful send.
        WeShopMessageHistroyListView.getMessageInput(task.owner.listView).setMessage("");
    }
}
