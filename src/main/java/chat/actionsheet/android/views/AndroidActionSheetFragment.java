/*
 * Shows a dialog built in code at the bottom of the screen, with an optional grey title row, one
 * red row per item and a black cancel row. A click on an item closes the dialog and then passes
 * that item's index to the listener. Callers go through Builder, which gathers the title, tag,
 * items and listener. On show() it writes them straight into a new fragment's fields and hands the
 * fragment to the FragmentManager under the tag. Those fields live only in memory, so a fragment
 * restored from saved state has no items or listener, and it closes itself in onCreate.
 */
package chat.actionsheet.android.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 底部弹出的操作表：标题、若干选项和“取消”。点选项回调 OnItemClickListener（选项下标）后关闭。
 * 用法：build(fm).setChoice(...).setTitle(...).setTag(...).setItems(...).setOnItemClickListener(...).show()
 */
public class AndroidActionSheetFragment extends DialogFragment {

    /**
     * Receives the zero-based index into the items array; the title and cancel rows never call it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private String title;
    /**
     * Defaults to an empty array, so a sheet with no items shows only the title and cancel rows; a
     * null array passed to setItems would throw at items.length when the dialog is built.
     */
    private String[] items = new String[0];
    private OnItemClickListener onItemClickListener;

    public static Builder build(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 旋转或进程恢复后重建的操作表没有选项和回调，直接关闭
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(requireContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView titleView = row(title, Color.GRAY);
            titleView.setClickable(false);
            sheet.addView(titleView);
        }
        for (int i = 0; i < items.length; i++) {
            // Copied into a final local so each lambda keeps its own index; with items {"A", "B"},
            // a click on the second row reports 1.
            final int position = i;
            TextView itemView = row(items[i], Color.RED);
            itemView.setOnClickListener(v -> {
                // The sheet is dismissed before the listener runs, so anything the listener opens
                // comes after this sheet has been asked to close.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            sheet.addView(itemView);
        }
        TextView cancel = row("取消", Color.BLACK);
        cancel.setOnClickListener(v -> dismiss());
        sheet.addView(cancel);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, bottom gravity and full width let the white sheet
            // span the bottom edge of the screen, with its height fitted to the rows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Builds one full-width, centred row; size 16 is in sp, and the padding of 14 is converted
     * from dp to pixels, so density 2.0 gives 28 px and density 1.5 gives 21 px once the cast
     * truncates.
     */
    private TextView row(String text, int color) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public static class Builder {
        public enum CHOICE {
            ITEM
        }

        private final FragmentManager fragmentManager;
        private String title;
        /**
         * Passed as the FragmentManager tag in show(), so callers can find the open sheet with
         * findFragmentByTag under this tag or the one set with setTag.
         */
        private String tag = "AndroidActionSheetFragment";
        private String[] items = new String[0];
        private OnItemClickListener onItemClickListener;

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /**
         * 选择方式；只有 ITEM（点一项即回调并关闭）。
         */
        public Builder setChoice(CHOICE choice) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setItems(String[] items) {
            // The array is stored as given, not copied, and show() hands the same reference to the
            // fragment.
            this.items = items;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public AndroidActionSheetFragment show() {
            // The fields are set directly instead of through arguments, which is why onCreate
            // closes restored instances; fragment.show commits a transaction, so onCreateDialog
            // runs later and reads these values then.
            AndroidActionSheetFragment fragment = new AndroidActionSheetFragment();
            fragment.title = title;
            fragment.items = items;
            fragment.onItemClickListener = onItemClickListener;
            fragment.show(fragmentManager, tag);
            return fragment;
        }
    }
}
