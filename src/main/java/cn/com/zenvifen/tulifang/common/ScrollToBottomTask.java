/*
 * Runnable that selects the adapter's last item in the observer's list.
 */
package cn.com.zenvifen.tulifang.common;

class ScrollToBottomTask implements Runnable
{
    final ScrollToBottomObserver observer;

    ScrollToBottomTask(ScrollToBottomObserver observer)
    {
        this.observer = observer;
    }

    @Override
    public void run()
    {
        observer.listView.setSelection(observer.adapter.getCount() - 1);
    }
}
