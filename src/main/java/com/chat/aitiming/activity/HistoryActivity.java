/*
 * Lists saved sessions from the session table and lets the user reopen, rename or delete one. The
 * list is refilled from the database on every resume, while the three popups are built once in
 * initViews and reused. Rename and delete both act on sessions.get(selectedPosition), so that
 * field must name the chosen row before either window opens; it starts at DEFAULT_POSITION.
 */
package com.chat.aitiming.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.n0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.aitiming.R;
import com.chat.aitiming.base.BaseActivity;
import com.chat.aitiming.db.bean.SessionTable;

import java.util.ArrayList;
import java.util.List;

import app.listeners.HistoryInputWatcher;
import app.rating.RatingPopupManager;
import database.DatabaseHolder;
import listener.OnItemViewClickListener;

/**
 * The saved chat sessions, newest first. A row reopens its session in ChatActivity; a row's menu
 * view goes to itemViewClickListener, which stores selectedPosition and shows menuWindow, whose
 * rename and delete act on that session.
 */
public class HistoryActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Index into sessions, read by the rename and delete confirm buttons; it must still be in
     * range when they are pressed.
     */
    public int selectedPosition = DEFAULT_POSITION;
    public PopupWindow menuWindow;
    public PopupWindow renameWindow;
    public PopupWindow deleteWindow;
    /**
     * The name typed in the rename window; HistoryInputWatcher keeps it.
     */
    public String newName = "";
    public final List<SessionTable> sessions = new ArrayList<>();
    public BaseQuickAdapter<SessionTable, BaseViewHolder> adapter;
    /**
     * Told of a click on a row's menu view, with the row's position.
     */
    public OnItemViewClickListener itemViewClickListener = new n0_2(this);

    @Override
    public final Integer getLayoutId() {
        return R.layout.activity_history_layout;
    }

    @Override
    public final void initViews() {
        findViewById(R.id.hisroty_back_iv).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.hisroty_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SessionTable, BaseViewHolder>(R.layout.adapter_history_layout, sessions) {
            @Override
            protected void convert(BaseViewHolder holder, SessionTable item) {
                holder.setText(R.id.history_title_tv, item.name);
                holder.setText(R.id.history_content_tv, item.firstName);
            }
        };
        // Only the option icon is registered as a child click view; a tap anywhere else in the row
        // goes to the item click listener, which opens the chat.
        adapter.addChildClickViewIds(R.id.histroy_option_iv);
        adapter.setOnItemChildClickListener((listAdapter, view, position) -> {
            if (itemViewClickListener != null) {
                itemViewClickListener.onItemViewClick(view, position);
            }
        });
        adapter.setOnItemClickListener((listAdapter, view, position) -> {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("isHistory", true);
            // The row's SessionTable travels as the "adviceData" extra, flagged by "isHistory";
            // this putExtra call needs SessionTable to be Serializable or Parcelable.
            intent.putExtra("adviceData", sessions.get(position));
            startActivity(intent);
        });
        rv.setAdapter(adapter);
        // The empty layout shows when the list has no sessions, for example after the last one is
        // deleted.
        adapter.setEmptyView(R.layout.empty_list_layout);

        View menuView = View.inflate(this, R.layout.pop_history_option_layout, null);
        menuWindow = RatingPopupManager.getInstance().createPopup(this, menuView, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both menu items go through showWindow, which dismisses the menu before opening their
        // window.
        menuView.findViewById(R.id.history_pop_rename_tv).setOnClickListener(v -> showWindow(renameWindow));
        menuView.findViewById(R.id.history_pop_delete_tv).setOnClickListener(v -> showWindow(deleteWindow));

        View renameView = View.inflate(this, R.layout.pop_history_rename_layout, null);
        EditText input = renameView.findViewById(R.id.pop_history_rename_input_edt);
        TextView confirm = renameView.findViewById(R.id.pop_history_rename_confirm_tv);
        // Confirm starts disabled, so an untouched field cannot rename; the watcher is handed the
        // button.
        confirm.setEnabled(false);
        input.addTextChangedListener(new HistoryInputWatcher(this, confirm));
        renameWindow = RatingPopupManager.getInstance().createPopup(this, renameView, ViewGroup.LayoutParams.MATCH_PARENT);
        renameView.findViewById(R.id.pop_history_rename_close_iv).setOnClickListener(v -> renameWindow.dismiss());
        confirm.setOnClickListener(v -> {
            // Renames the row at selectedPosition in the database, then redraws only that row;
            // clearing the input leaves the window empty for the next rename.
            SessionTable session = sessions.get(selectedPosition);
            session.name = newName;
            DatabaseHolder.getInstance().database.getSessionDao().update(session);
            adapter.notifyItemChanged(selectedPosition);
            input.setText("");
            renameWindow.dismiss();
        });

        View deleteView = View.inflate(this, R.layout.pop_history_delete_layout, null);
        deleteWindow = RatingPopupManager.getInstance().createPopup(this, deleteView, ViewGroup.LayoutParams.MATCH_PARENT);
        deleteView.findViewById(R.id.pop_history_delete_close_iv).setOnClickListener(v -> deleteWindow.dismiss());
        deleteView.findViewById(R.id.pop_history_delete_confirm_tv).setOnClickListener(v -> {
            // remove both takes the row out of the list and returns it for the delete. The whole
            // list is redrawn because every later row shifts up by one: deleting position 1 of 3
            // moves the row at position 2 to position 1.
            DatabaseHolder.getInstance().database.getSessionDao().delete(sessions.remove(selectedPosition));
            adapter.notifyDataSetChanged();
            deleteWindow.dismiss();
        });
    }

    @Override
    public final void initData() {
    }

    /**
     * Lists the sessions again on each return, so a chat saved meanwhile shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing before adding keeps rows from doubling up on each resume.
        sessions.clear();
        sessions.addAll(DatabaseHolder.getInstance().database.getSessionDao().getAll());
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the menu and shows window over this screen, dimmed.
     */
    public final void showWindow(PopupWindow window) {
        // The menu closes in every case; if the screen is finishing, the chosen window is not
        // shown.
        menuWindow.dismiss();
        if (!isFinishing()) {
            window.showAtLocation(this.<View>findViewById(R.id.hisroty_rv), Gravity.CENTER, 0, 0);
            // Dims this screen behind the window to alpha 0.6.
            RatingPopupManager.getInstance().applyWindowAlpha(this, 0.6f);
        }
    }
}
