/*
 * Compares an old and a new list of RoomUiModel rooms for a quick-adapter diff. Rooms are matched
 * by id. Their contents are compared with equals. When a matched room has changed, an integer
 * payload says which part changed, so the bound row can redraw just that part.
 */
package com.renvanex.aq.mobilecenter.view.adapterdiff;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.rocket.android.chatrooms.adapter.model.RoomUiModel;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;

import java.util.List;

public class IMListDiffDemoCallback extends BaseQuickDiffCallback<RoomUiModel> {

    public IMListDiffDemoCallback(@Nullable List<RoomUiModel> newList) {
        super(newList);
    }


    @Override
    public List<RoomUiModel> getNewList() {
        return super.getNewList();
    }


    @Override
    public List<RoomUiModel> getOldList() {
        return super.getOldList();
    }


    @Override
    protected boolean areItemsTheSame(@NonNull RoomUiModel oldItem, @NonNull RoomUiModel newItem) {
        // Ids are compared ignoring case, so "AbC" and "abc" count as the same room.
        return oldItem.getId().equalsIgnoreCase(newItem.getId());
    }

    @Override
    protected boolean areContentsTheSame(@NonNull RoomUiModel oldItem, @NonNull RoomUiModel newItem) {
        return oldItem.equals(newItem);
    }

    /**
     * The checks run in order and only the first hit is returned: a room whose title and last
     * message both changed yields 899 alone. A name change counts only for rooms of type "d". Null
     * means no partial payload applies.
     */
    @Nullable
    @Override
    protected Object getChangePayload(@NonNull RoomUiModel oldItem, @NonNull RoomUiModel newItem) {

        // title changed
        if (!oldItem.getTitle().equals(newItem.getTitle())) {
            return 899;
        }
        // last message changed
        if ((oldItem.getMsg_type() != newItem.getMsg_type()) || !(oldItem.getLastMessage().equals(newItem.getLastMessage()))) {
            return 900;
        }
        // name of a direct chat changed
        if (!oldItem.getName().equals(newItem.getName()) && oldItem.getType().equalsIgnoreCase("d")) {
            return 901;
        }
        return null;
    }
}
