/*
 * Shares one observable ChooseMember value across the app; the nested holder class creates that
 * single instance on the first getInstance call.
 */
package chat.rocket.android.app.livedata;

import androidx.lifecycle.MutableLiveData;

public class ChooseMemberLiveData extends MutableLiveData<ChooseMember> {
    private ChooseMemberLiveData(){}

    private static class Holder{
        public static final ChooseMemberLiveData INSTANCE = new ChooseMemberLiveData();
    }
    public static ChooseMemberLiveData getInstance(){
        return Holder.INSTANCE;
    }
}
