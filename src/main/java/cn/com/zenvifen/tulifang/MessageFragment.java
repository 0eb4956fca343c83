/*
 * Shows and extends one locally stored message thread for a set of cars. showThread finds the
 * thread index from the car ids when it is 0 and reloads its sent messages. onSendClicked checks
 * the input and posts it through ApiClient, keeping the text in pendingMessage. When the sendMsg
 * result arrives, onListResult stores that text as a new thread or adds it to the current one.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.adapter.DatedItemAdapter;
import cn.com.zenvifen.tulifang.card.ChatMessage;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.common.ScrollToBottomObserver;
import cn.com.zenvifen.tulifang.data.StateResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The message thread of the given cars: the messages kept in the message tables, and sending a
 * new one with sendMsg. Index 0 means the thread is looked up by the car ids, or is new.
 */
public class MessageFragment extends BaseFragment {
    int listIndex;
    String carNames;
    String carIds;
    String pendingMessage;
    /**
     * The adapter shows this list; it is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing it.
     */
    final ArrayList<ChatMessage> items = new ArrayList<ChatMessage>();
    DatedItemAdapter adapter;
    TextView carsView;
    EditText contentInput;
    MessageSQLiteOpenHelper dbHelper;

    public static MessageFragment newInstance(int listIndex, String carNames, String carIds) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putInt("listIndex", listIndex);
        args.putString("carNames", carNames);
        args.putString("carIds", carIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        listIndex = getArguments().getInt("listIndex");
        carNames = getArguments().getString("carNames");
        carIds = getArguments().getString("carIds");
        carsView = (TextView) view.findViewById(R.id.selected_cars);
        contentInput = (EditText) view.findViewById(R.id.msg_content);
        ListView listView = (ListView) view.findViewById(R.id.list);
        adapter = new DatedItemAdapter(getActivity(), items);
        adapter.registerDataSetObserver(new ScrollToBottomObserver(listView, adapter));
        listView.setAdapter(adapter);
        dbHelper = new MessageSQLiteOpenHelper(getActivity());
        showThread();
        return view;
    }

    private void showThread() {
        // The lookup runs only for index 0 with ids present; an index passed in the arguments is
        // used as is.
        if (listIndex == 0 && !TextUtils.isEmpty(carIds)) {
            listIndex = dbHelper.getListIndexByCarIds(carIds);
        }
        items.clear();
        // Only a positive index loads stored messages, so any other lookup result shows an empty
        // thread.
        if (listIndex > 0) {
            items.addAll(dbHelper.getSendMessages(listIndex));
        }
        adapter.notifyDataSetChanged();
        carsView.setText(carNames);
    }

    public void setSelectedCars(String carNames, String carIds) {
        this.carNames = carNames;
        this.carIds = carIds;
        // Resetting to 0 makes showThread look the thread up again by the new ids instead of
        // keeping the old one.
        listIndex = 0;
        showThread();
    }

    public void onSendClicked(View view) {
        String message = contentInput.getText().toString().trim();
        // Checks run in order, first no cars, then empty text after trimming; either one shows a
        // toast and sends nothing.
        if (TextUtils.isEmpty(carIds)) {
            DtLogger.showToast(getActivity(), "请选择车辆");
        } else if (message.length() == 0) {
            DtLogger.showToast(getActivity(), "请输入消息内容");
        } else {
            // The text is held here because onListResult needs it after the reply; a second send
            // before that reply replaces it.
            pendingMessage = message;
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("caridlist", carIds);
            params.put("content", message);
            ApiClient.request(getActivity(), ApiMethod.sendMsg, params,
                    new JsonResponseCallback<StateResult>(this, "sendMsg", StateResult.class));
        }
    }

    @Override
    public void onListResult(ArrayList<Object> array, String type) {
        super.onListResult(array, type);
        if ("sendMsg".equals(type)) {
            // The first send of a new thread inserts it and keeps the returned index, so later
            // sends update that same thread.
            if (listIndex == 0) {
                listIndex = dbHelper.insertSendMessage(carNames, carIds, pendingMessage);
            } else {
                dbHelper.updateSendMessage(listIndex, pendingMessage);
            }
            items.add(new ChatMessage(pendingMessage));
            adapter.notifyDataSetChanged();
            // The input is cleared only on this result, so the text stays in the box until the
            // sendMsg reply comes.
            contentInput.setText("");
        }
    }
}
