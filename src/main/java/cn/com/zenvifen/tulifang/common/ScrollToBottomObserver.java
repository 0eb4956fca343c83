/*
 * Keeps a ListView scrolled to its last row by reacting to adapter data changes and posting a
 * deferred scroll that ScrollToBottomTask performs.
 */
package cn.com.zenvifen.tulifang.common;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class ScrollToBottomObserver extends DataSetObserver
{
    BaseAdapter adapter;
    ListView listView;

    public ScrollToBottomObserver(ListView listView,
        BaseAdapter adapter)
    {
        this.listView = listView;
        this.adapter = adapter;
    }

    private void scrollToBottom()
    {
        // post queues the scroll on the view's message queue, so it runs after the current change
        // notification returns rather than inside it.
        listView.post(new ScrollToBottomTask(this));
    }

    @Override
    public void onChanged()
    {
        scrollToBottom();
    }

}
