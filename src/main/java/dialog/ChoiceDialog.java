package dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

import top.kdzn.vmycam.android.R;

/** Single choice from a list of texts; the shown text can be preselected. */
public class ChoiceDialog extends DialogFragment {
    private String title;
    private String[] items = new String[0];
    private String selected;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choice, container, false);
        ((TextView) view.findViewById(R.id.tv_choice_title)).setText(title);
        ListView listView = view.findViewById(R.id.lv_choice_items);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(),
                android.R.layout.simple_list_item_single_choice, items));
        int position = Arrays.asList(items).indexOf(selected);
        if (position >= 0) {
            listView.setItemChecked(position, true);
        }
        listView.setOnItemClickListener((parent, itemView, index, id) -> {
            if (listener != null) {
                listener.onItemSelected(index, items[index]);
            }
            dismiss();
        });
        view.findViewById(R.id.btn_choice_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface Listener {
        void onItemSelected(int index, String value);

        void onCancel();
    }

    public static class Builder {
        private String title;
        private String[] items = new String[0];
        private boolean cancelable = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ChoiceDialog build() {
            ChoiceDialog dialog = new ChoiceDialog();
            dialog.title = title;
            dialog.items = items;
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
