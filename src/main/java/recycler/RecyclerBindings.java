/*
 * Binds the log entries to a RecyclerView. bindItems reuses the view's LogAdapter or installs a
 * new one, reads the text colour from the app config, hands both to the adapter and scrolls to the
 * last line. The adapter keeps its own list of strings, refilled on each bind, so drawing reads
 * that copy and not the caller's list.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util.ColorParser;
import config.AppConfig;
import config.ConfigValue;
import viewmodel.AppConfigViewModel;

/**
 * The binding adapter of the logger's list: one line per log entry, newest at the bottom and
 * scrolled to, in the configured text colour.
 */
public final class RecyclerBindings {
    private RecyclerBindings() {
    }

    public static void bindItems(RecyclerView recyclerView, AppConfigViewModel appConfigViewModel, List entries) {
        LogAdapter adapter;
        if (recyclerView.getAdapter() instanceof LogAdapter) {
            adapter = (LogAdapter) recyclerView.getAdapter();
        } else {
            // A layout manager already set on the view is kept; one is added only when none
            // exists.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            adapter = new LogAdapter();
            recyclerView.setAdapter(adapter);
        }
        // A missing view model, config or APP_TEXT_COLOR entry passes null to ColorParser, with
        // "#FFFFFF" as its second argument.
        AppConfig config = appConfigViewModel != null ? (AppConfig) appConfigViewModel.appConfigLiveData.getValue() : null;
        ConfigValue textColor = config != null ? config.get("APP_TEXT_COLOR") : null;
        adapter.submit(entries, ColorParser.parse(textColor != null ? (String) textColor.value : null, "#FFFFFF"));
        // An empty list would give position -1, so the scroll is skipped.
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** A copy of the entries as they were when bound, as text lines. */
    public static final class LogAdapter extends RecyclerView.Adapter<LogAdapter.Holder> {
        private final List<String> lines = new ArrayList<>();
        private int textColor;

        void submit(List entries, int textColor) {
            lines.clear();
            if (entries != null) {
                // Locks the caller's list while copying, so writers that lock on the same list
                // can't change it mid-copy; String.valueOf turns a null entry into "null".
                synchronized (entries) {
                    for (Object entry : entries) {
                        lines.add(String.valueOf(entry));
                    }
                }
            }
            this.textColor = textColor;
            // The lines are replaced, not compared, so the whole list is redrawn after each
            // submit.
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.maxx2vpn.pro.R.layout.item_log, parent, false);
            return new Holder((TextView) view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.text.setText(lines.get(position));
            holder.text.setTextColor(textColor);
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(TextView text) {
                super(text);
                this.text = text;
            }
        }
    }
}
