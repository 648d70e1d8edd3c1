/*
 * Bottom-anchored dialog fragment that lists strings as tappable rows separated by thin divider
 * views, with a cancel row and an optional title. Rows are built in onCreateView from the items
 * array. Tapping one reports its index to the selection listener, dismisses the fragment and
 * recolors the rows so the chosen one shows in red. The title, items and selected index go into
 * the saved-state bundle and are read back in onCreate when the fragment is recreated through the
 * no-argument constructor. Cancel is reported both from the cancel row and from a back key
 * release.
 */
package app.camera.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;
import app.quarerio.UnitUtils;

import java.lang.reflect.Field;

import top.kdzn.vmycam.android.R;

public class ItemSelectDialogFragment extends DialogFragment implements View.OnClickListener {
    public String title;
    public String[] items;
    public LinearLayout itemContainer;
    /**
     * -1 means nothing is chosen; highlightItem then gives every row the normal color.
     */
    public int selectedIndex = -1;
    public boolean highlightEnabled = true;
    public SelectorCancelListener cancelListener;
    /**
     * Called on an item tap without a null check, so it must be set before the dialog is shown.
     */
    public ItemSelectListener selectionListener;

    public interface ItemSelectListener {
        void onItemSelected(int index);
    }

    public interface SelectorCancelListener {
        void onCancel();
    }

    public ItemSelectDialogFragment() {
        super();
    }


    /**
     * Only the no-argument constructor is used when the system recreates the fragment, which is
     * why onCreate restores these values from the bundle.
     */
    @SuppressLint("ValidFragment")
    public ItemSelectDialogFragment(String title, String... items) {
        this.title = title;
        this.items = items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        // Requires a valid selected index; with the default -1 the array access throws.
        return items[selectedIndex];
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public final void setFieldValue(String fieldName, Object obj, Object value) {
        try {
            // getDeclaredField sees only fields declared directly on obj's runtime class, not
            // inherited ones; any failure is caught and printed, so this method never throws.
            Field f = obj.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(obj, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCancelListener(SelectorCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSelectionListener(ItemSelectListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void highlightItem(int selectedIndex) {
        // When highlighting is off, rows keep the normal text color set in onCreateView.
        if (!highlightEnabled) return;

        Logger.log("llItemView.getChildCount(): " + itemContainer.getChildCount());
        int index = 0;
        // Only TextView children are counted, so dividers are skipped and index tracks the item
        // position: with three items the children are row, divider, row, divider, row, and item 2
        // is child 4.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View view = itemContainer.getChildAt(i);
            if (view instanceof TextView) {
                if (index == selectedIndex) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.vmycam1214_color_red));
                } else {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.vmycam1214_color_text));
                }
                index++;
            }
        }
    }

    public void display(FragmentManager manager, String tag) {
        setFieldValue("mDismissed", this, false);
        setFieldValue("mShownByMe", this, true);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the fragment be added even after the host has saved its
        // state, though that addition is then not kept in the saved state.
        ft.commitAllowingStateLoss();
    }

    public void display(FragmentTransaction ft, String tag) {
        setFieldValue("mDismissed", this, false);
        setFieldValue("mShownByMe", this, true);
        ft.add(this, tag);
        setFieldValue("mViewDestroyed", this, false);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // Full screen width and content height, pinned to the bottom edge.
        wl.width = getResources().getDisplayMetrics().widthPixels;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false still lets the dialog handle the back key normally, so the
                // listener only observes the cancel and doesn't replace it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && cancelListener != null) {
                    cancelListener.onCancel();
                }
                return false;
            }
        });
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.id__btn_cancel) {
            // The dialog closes first, and the listener is told afterward.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.vmcstl1214_window_background);
        // Restores only when items weren't already given through the constructor.
        if (savedInstanceState != null && items == null) {
            title = savedInstanceState.getString("item_select_title");
            items = savedInstanceState.getStringArray("item_select_items");
            selectedIndex = savedInstanceState.getInt("item_select_index", -1);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("item_select_title", title);
        outState.putStringArray("item_select_items", items);
        outState.putInt("item_select_index", selectedIndex);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.log("onCreateView");
        View view = inflater.inflate(R.layout.vmycam1214_dialog_selector, container, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.id__tv_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        TextView tvCancel = (TextView) view.findViewById(R.id.id__btn_cancel);
        tvCancel.setText(R.string.strings__cancel);
        tvCancel.setOnClickListener(this);

        itemContainer = (LinearLayout) view.findViewById(R.id.id__ll_item_view);
        // items must be non-null here; a fragment built with no arguments and no saved state has
        // none.
        for (int i = 0; i < items.length; i++) {
            TextView itemView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setText(items[i]);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextSize(16f);
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.size_14);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setTextColor(getContext().getResources().getColor(R.color.vmycam1214_color_text));
            // The tag holds the row's index in items and is read back on click.
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) itemView.getTag();
                    selectionListener.onItemSelected(index);
                    dismiss();
                    highlightItem(index);
                }
            });
            itemContainer.addView(itemView, params);
            // A divider goes after every row but the last, so n items add n-1 dividers.
            if (i < (items.length - 1)) {
                View diver = new View(getContext());
                LinearLayout.LayoutParams diverParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dpToPx(getContext(), 1.0F));
                diver.setBackgroundColor(getContext().getResources().getColor(R.color.vmycam1214_color_F6F6F6));
                itemContainer.addView(diver, diverParams);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies any index set before showing, whether through setSelectedIndex or restored
        // state.
        highlightItem(selectedIndex);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Logger.log("onCreateDialog");
        return super.onCreateDialog(savedInstanceState);
    }
}
