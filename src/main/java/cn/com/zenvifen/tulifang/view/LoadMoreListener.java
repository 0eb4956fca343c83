/*
 * Callback fired when a paginating list needs its next page.
 */
package cn.com.zenvifen.tulifang.view;

public interface LoadMoreListener
{
    void onLoadMore();
}
