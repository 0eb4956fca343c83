/*
 * Lets the user choose which bad types the daily dashboard uses. onCreate loads every type from
 * MessageSQLiteOpenHelper, sorted by selected state, into a list view. The save menu item writes
 * settings back through updateBadTypes and closes the screen. settings is the same list object
 * handed to the adapter and later saved.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.zenvifen.tulifang.adapter.BadTypeSelectAdapter;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.data.BadTypeSelection;
import cn.com.zenvifen.common.DtLogger;

import java.util.List;

public class TodayNewsSettingActivity extends ProgressActivity
{
    private MessageSQLiteOpenHelper dbHelper;

    private ListView listView;

    private List<BadTypeSelection> settings;

    BadTypeSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_news_setting);
        dbHelper = new MessageSQLiteOpenHelper(this);
        settings = dbHelper.getBadTypesSortedBySelected();
        // A null result shows a long toast and leaves listView and adapter unset.
        if (settings != null)
        {
            listView = (ListView) findViewById(R.id.bad_type_list);
            listView.setOnItemClickListener(new TodayNewsSettingItemClickListener(this));
            adapter = new BadTypeSelectAdapter(this, settings);
            listView.setAdapter(adapter);
        }
        else
        {
            DtLogger.showLongToast(this, "获取每日看板设置数据失败");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_today_news_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.menu_bad_type_save)
        {
            // settings is written back as a whole, then a short toast confirms the save and finish
            // closes the screen.
            dbHelper.updateBadTypes(settings);
            Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
            finish();
            return true;
        }
        // Returning true marks the save item handled; any other item goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
