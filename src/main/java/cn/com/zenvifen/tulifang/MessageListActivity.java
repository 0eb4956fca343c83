/*
 * Lists sent message indexes from MessageSQLiteOpenHelper and opens MessageDetailActivity for the
 * one tapped. Two ListViews share the screen: contactListView shows all indexes and is reloaded on
 * each resume. searchResultListView shows matches for the search text and takes its place while
 * the query is not empty. Both adapters wrap lists the activity owns, so the lists are refilled in
 * place and the adapter is notified.
 */
package cn.com.zenvifen.tulifang;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.adapter.TripListAdapter;
import cn.com.zenvifen.tulifang.card.CarSummary;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;

import java.util.ArrayList;

public class MessageListActivity extends ProgressActivity
        implements SearchView.OnQueryTextListener {

    TripListAdapter adapter;
    TripListAdapter searchAdapter;
    /**
     * These are the backing lists of the two adapters. They are cleared and refilled in place, so
     * they must stay the same objects.
     */
    ArrayList<CarSummary> items;
    ArrayList<CarSummary> searchItems;
    ListView contactListView;
    ListView searchResultListView;

    MessageSQLiteOpenHelper dataManager;

    /**
     * The position indexes the list shown: the search results while a query is typed, else items.
     */
    public void openMessageDetail(int position) {
        ArrayList<CarSummary> items = searchResultListView.getVisibility() == View.VISIBLE ? searchItems : this.items;
        Intent intent = new Intent(this, MessageDetailActivity.class);
        // These keys must match the ones MessageDetailActivity reads.
        intent.putExtra("car names for Message detail", items.get(position).carNames);
        intent.putExtra("Message Index Id", items.get(position).listIndex);
        intent.putExtra("ids for Message detail", items.get(position).carIds);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);

        contactListView = (ListView) findViewById(R.id.ralative_layout_by_car_category);
        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openMessageDetail(position);
            }
        });
        searchResultListView = (ListView) findViewById(R.id.ralative_layout_by_category);
        searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openMessageDetail(position);
            }

        });

        dataManager = new MessageSQLiteOpenHelper(this);

        items = new ArrayList<>();
        adapter = new TripListAdapter(this, items);
        contactListView.setAdapter(adapter);

        searchItems = new ArrayList<>();
        searchAdapter = new TripListAdapter(this, searchItems);
        searchResultListView.setAdapter(searchAdapter);
        // Stays hidden until onQueryTextChange gets a non-empty query.
        searchResultListView.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_contact, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        // Finds the SearchView's own text field by its platform id so the typed text can be made
        // white.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(id);
        textView.setTextColor(getResources().getColor(android.R.color.white));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.add:
                startActivity(new Intent(this, NewMessageActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query brings back the full list; any other text swaps in the result list.
        if (TextUtils.isEmpty(newText)) {
            searchResultListView.setVisibility(View.GONE);
            contactListView.setVisibility(View.VISIBLE);
        } else {
            searchResultListView.setVisibility(View.VISIBLE);
            contactListView.setVisibility(View.GONE);
        }
        // Results are reloaded on every change, even for empty text, so the hidden list holds
        // whatever the database returns for that text.
        searchItems.clear();
        searchItems.addAll(dataManager.findSendMessageIndexes(newText));
        searchAdapter.notifyDataSetChanged();

        // Returning false leaves the SearchView to its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False lets the SearchView run its default submit action, which uses the searchable info
        // set in onCreateOptionsMenu.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so changes made on other screens appear on return.
        items.clear();
        items.addAll(dataManager.getSendMessageIndexes());
        adapter.notifyDataSetChanged();
    }

}
