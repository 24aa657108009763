package com.renvanex.aq.mobilecenter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginCodeRes;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Dispatcher;
import standin.HttpBackend;
import standin.Seed;

/** Test support: the stand-in HTTP backend, signing in through the app's own models, and waiting for callbacks. */
public final class StandIn {
    private StandIn() {
    }

    public static void start() throws Exception {
        HttpBackend.start();
    }

    /** Runs the main looper (where callbacks are delivered) until done holds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the stand-in");
            // Callbacks are delivered on the main looper, which runs only when idled here.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Lets the app's pending HTTP calls (the okhttputils client) finish and their replies run on the main looper,
     * so that none arrives after a test has destroyed its screens.
     */
    public static void settle() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Repeats because a reply run on the looper may start another call, which has to finish
        // too.
        do {
            await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    /** A callback that keeps what arrives; subclass it anonymously with the entity type: new Kept<X>() {}. */
    public abstract static class Kept<T> extends GenericsCallback<T> {
        /**
         * Written by onError or onResponse and polled by get(). Holds either the entity or the
         * exception.
         */
        private volatile Object result;

        protected Kept() {
            // Abstract so that each use is an anonymous subclass naming T.
            super(new JsonGenericsSerializator());
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            result = e;
        }

        @Override
        public void onResponse(T response, int id) {
            result = response;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            // null means nothing has arrived yet, so a null response keeps get() waiting until it
            // times out.
            await(() -> result != null);
            // An error reply fails the test, with the exception as the reason.
            if (result instanceof Exception) throw new AssertionError(result);
            return (T) result;
        }
    }

    /** Signs the seeded user in as the login screen does: a code by e-mail and phone, then the code. */
    public static void signIn(String userName) {
        Seed.User u = Seed.user(userName);
        Kept<LoginCodeRes> code = new Kept<LoginCodeRes>() {
        };
        // Result 0 is checked before the reply's data is used in the login below.
        LoginModel.getInstance().getCode(u.email, u.phone, code, null);
        assertEquals(0, code.get().getResult());
        Kept<LoginRes> login = new Kept<LoginRes>() {
        };
        // The code sent by e-mail is read back from the backend and passed together with the data
        // of the code reply.
        LoginModel.getInstance().login(u.email, HttpBackend.loginCode(u.email), code.get().getData(), login, null);
        assertEquals(login.get().getMessage(), 0, login.get().getResult());
        // Stored so that later models act as this user.
        UserSp.getInstance().saveLoginInfo(login.get().getData());
    }

    /** Signs in and gets a ticket through TicketModel. */
    public static void signInWithTicket(String userName) {
        signIn(userName);
        // done[0] means an answer came; done[1] means it was a success. Only onSuccess sets both.
        boolean[] done = new boolean[2];
        TicketModel.getInstance().getTicket(System.currentTimeMillis(), new TicketModel.TicketCallback() {
            @Override
            public void onFail() {
                done[0] = true;
            }

            @Override
            public void onSuccess() {
                done[0] = done[1] = true;
            }
        }, null);
        await(() -> done[0]);
        // Fails with "no ticket" when onFail was called.
        assertTrue("no ticket", done[1]);
    }
}
