package chat.rocket.android.event;

/**
 * Result of grabbing a red packet: money in cents and the reply's flag number (0 = got it).
 */
public class GetRedBagEvent {
    /**
     * In cents: 150 is 1.50.
     */
    private int money;
    /**
     * 0 means the packet was got; any other value comes from the reply as is.
     */
    private int flag;

    public GetRedBagEvent(int money, int flag) {
        this.money = money;
        this.flag = flag;
    }

    public int getMoney() {
        return money;
    }

    public int getFlag() {
        return flag;
    }
}
