/*
 * Lets the user enter an amount, a count and a message for a red bag, then pays for it through
 * RedBagEntity.onPay, aimed at either a group or one other user. The roomId extra sets the mode in
 * initView(). A room id containing "N" is a one-to-one chat: its area and num ids are split from
 * it and the count is fixed at 1. Any other id is used as the group id. Send checks the inputs in
 * order, stopping with a toast at the first failed rule, and then pays. After a successful
 * one-to-one payment the bag is also stored locally as a message and posted as a PullNewMsgEvent.
 */
package chat.rocket.android.app.ui;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.MessageInfo;
import chat.rocket.android.event.PullNewMsgEvent;

import cn.jiguang.imui.commons.models.IMessage;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.redbug.RedBagCallback;
import com.renvanex.redbug.RedBagEntity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RedBagSendActivity extends BaseActivity {

    private String roomId;

    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_groupNum)
    TextView tv_groupNum;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.add_content)
    EditText add_content;
    /**
     * Only groupId is set for a group, and only areaid and numid for a one-to-one chat. The unused
     * ones stay empty strings and are passed to onPay that way.
     */
    private String groupId = "";//群id
    private String areaid = "";//单聊areaid
    private String numid = "";//单聊numid
    private String title;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_redbag);
    }


    @Override
    protected void initView() {
        roomId = getIntent().getStringExtra("roomId");
        //格式判断 单聊

        if (roomId.contains("N")) {
            tv_groupNum.setVisibility(View.GONE);
            areaid = IDUtils.getUserAreaAndNumId(roomId)[0];
            numid = IDUtils.getUserAreaAndNumId(roomId)[1];
            et_count.setText("1");
            et_count.setEnabled(false);
        } else {
            groupId = roomId;
            // The member count shown comes from the application's current group info list, not
            // from this roomId.
            tv_groupNum.setText("本群共" + MyApplication.getInstance().getGroupInfoBeanList().size() + "人");
        }
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the typed amount on the send button, e.g. typing 8.8 shows 8.8元发红包. An
                // emptied field shows 0.
                if (TextUtils.isEmpty(s)) {
                    tv_send.setText("0元发红包");
                } else {
                    tv_send.setText(s.toString() + "元发红包");
                }
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bag_red));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_send:
                // The checks run in this order: both fields filled, count at least 1, amount
                // parseable, share per bag at least 0.01, count at most 2000, amount at most
                // 20000. Each failure shows a toast and breaks out without paying.
                if (TextUtils.isEmpty(et_money.getText()) || TextUtils.isEmpty(et_count.getText())) {
                    ToastUtil.show("单个红包不能小于0.01");
                    break;
                }
                int redBagCount = Integer.parseInt(et_count.getText().toString());
                if (redBagCount < 1) {
                    ToastUtil.show("单个红包不能小于0.01");
                    break;
                }
                float money;
                try {
                    money = Float.parseFloat(et_money.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.show("单个红包不能小于0.01");
                    break;
                }
                // The share per bag is the float total divided by the count. For example, 0.05
                // over 6 bags gives about 0.0083 and is rejected, while 1 over 10 gives 0.1 and
                // passes.
                if (money / redBagCount < 0.01f) {
                    ToastUtil.show("单个红包不能小于0.01");
                    break;
                }
                if (redBagCount > 2000) {
                    ToastUtil.show("红包个数不得高于2000");
                    break;
                }
                if (Float.parseFloat(et_money.getText().toString()) > 20000.0F) {
                    ToastUtil.show("单个红包不得高于20000");
                    break;
                }
                title = add_content.getText().toString();
                // An empty message falls back to the field's hint text, which becomes the bag
                // title and, in one-to-one mode, the stored message text.
                if (TextUtils.isEmpty(title)) title = add_content.getHint().toString();
                // The amount goes to onPay as the typed text, not the parsed float, together with
                // the ticket and all three target ids.
                RedBagEntity.getInstance().onPay(this, title, et_money.getText().toString(),
                        TicketSp.getInstance().getTicket(), Integer.parseInt(et_count.getText().toString()),
                        groupId, areaid, numid, new RedBagCallback() {
                            @Override
                            public void onSuccess(int code, String message, String oid) {
                                Log.i("paylog", code + "    " + message);
                                // Single chat: store the red bag message locally and notify the chat view
                                if (TextUtils.isEmpty(groupId)) {
                                    JsonObject jsonObject = new JsonObject();
                                    jsonObject.addProperty("orderid", oid);
                                    // The order id returned by the payment is wrapped in a JSON
                                    // object under "orderid". The message is recorded as already
                                    // sent, with the current time.
                                    MessageInfo info = new MessageInfo(roomId, title, jsonObject.toString(), 4, UserSp.getInstance().getOwnerUser().getId(), System.currentTimeMillis(), IMessage.MessageStatus.SEND_SUCCEED.ordinal());
                                    Long id = IMDataBase.create().messageInfoDao().insertMessage(info);
                                    IMDataBase.create().chatRoomDao().update(info.roomId, "我", "[示例红包]", info.createTime, info.msg_type);
                                    // The row id returned by the insert is copied onto the message
                                    // before posting, so subscribers receive it with the stored
                                    // id.
                                    info.setMessageId(id);
                                    List<MessageInfo> list = new ArrayList<>();
                                    list.add(info);
                                    EventBusUtil.postEvent(new PullNewMsgEvent(list));
                                }
                                // The screen closes after a successful payment in either mode, and
                                // onFail closes it after logging as well.
                                finish();
                            }

                            @Override
                            public void onFail(int code, String message, String oid) {
                                Log.i("paylog", code + "    " + message);
                                finish();
                            }
                        });
                break;
        }
        // Runs after every click except back, which returns earlier. Failed checks also break out
        // to here.
        Log.i("lalala", groupId + "     " + areaid + "      " + numid);
    }


}
