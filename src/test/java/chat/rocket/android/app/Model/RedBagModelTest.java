package chat.rocket.android.app.Model;

import static org.junit.Assert.assertEquals;

import chat.rocket.android.app.entity.res.RedBagReceiveHisRes;
import chat.rocket.android.app.entity.res.RedBagSendHisRes;

import com.renvanex.aq.mobilecenter.model.StandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.RedPackets;

/** Red-packet history from the stand-in backend (seeded: alice received RP1001 and RP1003, sent RP1002). */
@RunWith(RobolectricTestRunner.class)
public class RedBagModelTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for the whole class.
        StandIn.start();
    }

    @Before
    public void seededPacketsOnly() {
        // Puts back the seeded packets before each test, so packets made by another test cannot
        // change the totals below.
        RedPackets.reset();
    }

    @Test
    public void historyListsWhatTheUserReceivedAndSentNewestFirst() {
        StandIn.signInWithTicket("alice");
        // The empty braces make an anonymous subclass, so the type argument is kept at run time.
        StandIn.Kept<RedBagReceiveHisRes> received = new StandIn.Kept<RedBagReceiveHisRes>() {
        };
        RedBagModel.getInstance().getRedBagReceiveHistoryList(1, 20, received);
        RedBagReceiveHisRes.OutData in = received.get().getData();
        // Two rows: the two packets alice received.
        assertEquals(2, in.getTotal());
        assertEquals("7.30", in.getTotal_trans_amount());
        // Newest first: dave's row comes before bob's.
        assertEquals("dave", in.getData().get(0).getPerson_name());
        assertEquals("PENDING", in.getData().get(0).getStatus());
        assertEquals("6.50", in.getData().get(1).getTrans_amount());

        StandIn.Kept<RedBagReceiveHisRes> secondPage = new StandIn.Kept<RedBagReceiveHisRes>() {
        };
        // Page 2 of size 1 is the second row overall. Pages count from 1.
        RedBagModel.getInstance().getRedBagReceiveHistoryList(2, 1, secondPage);
        assertEquals(1, secondPage.get().getData().getData().size());
        assertEquals("bob", secondPage.get().getData().getData().get(0).getPerson_name());

        StandIn.Kept<RedBagSendHisRes> sent = new StandIn.Kept<RedBagSendHisRes>() {
        };
        RedBagModel.getInstance().getRedBagSendHistoryList(1, 20, sent);
        RedBagSendHisRes.MyData row = sent.get().getData().getData().get(0);
        assertEquals("周末愉快", row.getOrder_title());
        // One of one used.
        assertEquals(1, row.getUsed_count());
        assertEquals(1, row.getCount());
    }
}
