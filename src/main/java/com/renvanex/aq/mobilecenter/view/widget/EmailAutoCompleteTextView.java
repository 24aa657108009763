/*
 * An email input whose drop-down suggests address endings from the main_account_auto_names array
 * while keeping what the user typed before '@'. performFiltering cuts the text down to the part
 * from '@' on, or to "@" alone when none is typed yet, so the adapter's filter lists matching
 * entries. Rows show the typed local part joined with each entry, and replaceText joins them the
 * same way when one is picked. Gaining focus with text in the box reopens the suggestions. Losing
 * focus checks the whole address against a pattern and shows a toast if it does not match.
 */
package com.renvanex.aq.mobilecenter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvanex.aq.mobilecenter.R;

public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    private static final String TAG = "EmailAutoCompleteTextView";

    public EmailAutoCompleteTextView(Context context) {
        super(context);
        init(context);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context){
        final String[] emailType = context.getResources().getStringArray(R.array.main_account_auto_names);
        setAdapter(new EmailAutoCompleteAdapter(context, R.layout.custom_email_text, emailType));
        setThreshold(1);//输入1个字符就显示提示而不是默认的两个
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    String filterStr = getText().toString();
                    if (!"".equals(filterStr)) {
                        performFiltering(filterStr, 0);//在获得焦点的时候，如果文本框里面有内容，则显示下拉提示
                    }
                } else {
                    String content = ((EmailAutoCompleteTextView) view).getText().toString();//得到输入框文字内容
                    if (content == null || !content.matches("^[a-zA-Z0-9_.]+@[a-zA-Z0-9]+(\\.[a-zA-Z0-9]+)+$")) {
                        Toast.makeText(context, "邮件地址格式不正确", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    @Override
    protected void replaceText(CharSequence text) {//选中某项之后，选项里的文字会代替掉我们输入的文字，在这里我们想要补齐的是@后面的内容，@前面的内容应该予以保留。
        // Typed "tom@ab" plus a picked entry becomes "tom" followed by the entry. With no '@'
        // typed, the whole text is kept as the prefix.
        String fullContent = getText().toString();
        int index = fullContent.indexOf("@");
        String autoText = fullContent;
        if (index != -1) {
            autoText = autoText.substring(0, index);
        }
        super.replaceText(autoText + text);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String filterContent = text.toString();
        int index = filterContent.indexOf("@");
        if (index == -1) {
            // Without '@', text made only of letters, digits, '_' and '.' filters on "@", which
            // lists every entry starting with it. Anything else, including empty text, hides the
            // list.
            if (filterContent.matches("^[a-zA-Z0-9_.]+$")) {//如果匹配允许的内容
                super.performFiltering("@", keyCode);//匹配所有的
            } else {
                dismissDropDown();//否则隐藏提示
            }
        } else {
            // For example, "tom@ab" filters on "@ab".
            String filterText = filterContent.substring(index);//只需要@以后的关键字去匹配即可
            super.performFiltering(filterText, keyCode);
        }

    }

    private class EmailAutoCompleteAdapter extends ArrayAdapter<String>{

        public EmailAutoCompleteAdapter(Context context, int resource, String[] emailType) {
            super(context,resource,emailType);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled row when one is given. The row layout must contain a TextView with
            // id tv.
            if(convertView == null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_email_text,null);
            }

            TextView textView = convertView.findViewById(R.id.tv);
            // Rows show the full address by putting the current local part in front. The adapter
            // item itself stays the bare entry that replaceText appends.
            String fullContent = EmailAutoCompleteTextView.this.getText().toString();
            int index = fullContent.indexOf("@");
            String autoText = fullContent;
            if (index != -1) {
                autoText = autoText.substring(0, index);
            }
            textView.setText(autoText + getItem(position));
            return convertView;
        }
    }
}
