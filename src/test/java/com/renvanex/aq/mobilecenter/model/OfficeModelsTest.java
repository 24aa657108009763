/*
 * Exercises WorkModel, ColleagueModel and ColleaguePresenter against the HTTP backend that StandIn
 * starts once for the class. Most tests sign in and fetch a ticket through
 * StandIn.signInWithTicket, then pass an anonymous Kept subclass whose get() runs the main looper
 * until the parsed reply or an error arrives. The last test stores a ticket the backend did not
 * issue and checks that the presenter reports it to the view as invalid.
 */
package com.renvanex.aq.mobilecenter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvanex.aq.mobilecenter.model.entity.res.TicketRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.SearchRes;
import com.renvanex.aq.mobilecenter.model.entity.res.work.AppSaveRes;
import com.renvanex.aq.mobilecenter.model.entity.res.work.MyAppRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.presenter.colleague.ColleaguePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IColleagueView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The office models against the stand-in backend: the work apps, the colleague search, a refused ticket. */
@RunWith(RobolectricTestRunner.class)
public class OfficeModelsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    /**
     * Epoch seconds, the timestamp these model calls are given.
     */
    private static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void savedAppsAreTheOnesGetMyAppReturns() {
        StandIn.signInWithTicket("alice");
        // The empty body makes an anonymous subclass so that the reply type AppSaveRes is known
        // when parsing.
        StandIn.Kept<AppSaveRes> saved = new StandIn.Kept<AppSaveRes>() {
        };
        WorkModel.getInstance().AppSaveMyApp(seconds(), Arrays.asList("a4", "a2"), saved, null);
        assertEquals(0, saved.get().getCode());
        assertTrue(saved.get().isValue());

        StandIn.Kept<MyAppRes> mine = new StandIn.Kept<MyAppRes>() {
        };
        WorkModel.getInstance().getMyApp(seconds(), mine, null);
        List<String> ids = new ArrayList<>();
        for (MyAppRes.ValueBean app : mine.get().getValue()) ids.add(app.getId());
        // The saved order, a4 then a2, comes back unchanged.
        assertEquals(Arrays.asList("a4", "a2"), ids);
    }

    @Test
    public void searchFiltersByTextWithinTheDepartment() {
        StandIn.signInWithTicket("alice");
        SearchRes.ValueBean inTech = search("d1", "zhang");
        assertEquals(1, inTech.getUserList().size());
        // Within d1 the text "zhang" matches one user, carol, and no department.
        assertEquals("carol", inTech.getUserList().get(0).getUserNameWithoutDomain());
        assertEquals(0, inTech.getDepList().size());

        // An empty department id searches everywhere; the text matches two departments, whose path
        // joins its levels with a semicolon.
        SearchRes.ValueBean groups = search("", "组");
        assertEquals(2, groups.getDepList().size());
        assertEquals("技术部;研发组", groups.getDepList().get(0).getDepartmentPath());

        SearchRes.ValueBean outside = search("d2", "carol");
        // carol is not found under d2, so the search stays within the given department.
        assertEquals(0, outside.getUserList().size() + outside.getDepList().size());
    }

    private static SearchRes.ValueBean search(String departmentId, String text) {
        StandIn.Kept<SearchRes> found = new StandIn.Kept<SearchRes>() {
        };
        ColleagueModel.getInstance().getSearchOrGanization(seconds(), departmentId, text, found, null);
        assertEquals(0, found.get().getCode());
        return found.get().getValue();
    }

    @Test
    public void refusedTicketAsksTheViewForANewOne() {
        // Signs in without fetching a ticket, then saves one the backend never issued.
        StandIn.signIn("dave");
        TicketRes.ValueBean stale = new TicketRes.ValueBean();
        stale.setTicket("issued-by-another-server");
        TicketSp.getInstance().saveTicket(stale);
        List<String> calls = new CopyOnWriteArrayList<>();
        // Records the name of every view method the presenter calls and returns null from each.
        IColleagueView view = (IColleagueView) Proxy.newProxyInstance(IColleagueView.class.getClassLoader(),
                new Class<?>[]{IColleagueView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        new ColleaguePresenter(view).getDepartmentListFirst(System.currentTimeMillis());
        // Waits for either outcome, so a plain failure ends the wait instead of running into the
        // timeout.
        StandIn.await(() -> calls.contains("onInvalidTicket") || calls.contains("onFail"));
        // The recorded calls are the assertion message, showing what the view got if the check
        // fails.
        assertTrue(calls.toString(), calls.contains("onInvalidTicket"));
    }
}
