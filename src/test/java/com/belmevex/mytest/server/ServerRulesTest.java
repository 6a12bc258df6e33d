package com.belmevex.mytest.server;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertEquals;

/**
 * The server's rules the jobs rest on, asked through the request code the app built at its start
 * (its injected SwaggerRepository, the one the sign-in screen calls).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerRulesTest {

    /** Signs in as the sign-in screen does; the HTTP status the server answered. */
    private static int signIn(MainActivity main, String email, String password) throws Exception {
        HashMap<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        CompletableFuture<retrofit2.Response<?>> answer = new CompletableFuture<>();
        main.swaggerRepository.signInAccount(body, null, answer::complete);
        for (int i = 0; i < 100 && !answer.isDone(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return answer.get(1, TimeUnit.SECONDS).code();
    }

    @Test
    public void aStoredAccountSignsInOnlyWithItsOwnPassword() throws Exception {
        online(true);
        MainActivity main = toMain(R.id.rd_english, false);
        // The stored account (data/users.json) exists: a wrong password is refused, not only an unknown e-mail.
        assertEquals(401, signIn(main, "learner@stand-in.test", "learner-pass2"));
        assertEquals(200, signIn(main, "learner@stand-in.test", "learner-pass"));
    }
}
