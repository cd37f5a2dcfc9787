/*
 * Keeps the signed-in user in static fields and, for that user, passes the sign-in time, coins,
 * level and stage through chained g.c().b().a(...) calls. These calls use the segments "users",
 * the value of user.u(), and then "puzzle" or "coins". fetch and restore instead pass a p listener
 * whose callbacks fill fields of the given MainActivity and refresh its labels. recordSignIn,
 * saveCoins and restore return early when user is null, but fetch and saveGame call user.u()
 * directly, so they need user set first.
 */
package com.wordmixer.game;

import c.b.b.m.g;
import c.b.b.m.p;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talvaro.wordmixer.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Session {
    static public FirebaseAuth auth;
    static public FirebaseUser user;

    public static void recordSignIn() {
        /** Record user sign-in time */
        if (user == null) return;

        /** get current time */
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The current local time is formatted with the pattern above, year/month/day and 24-hour
        // hours:minutes:seconds, and the resulting text is what gets passed on.
        Date dateobj = new Date();
        g.c()
                .b()
                .a("users")
                .a(user.u())
                .a("puzzle")
                .a("signin")
                .a((Object) df.format(dateobj));

    }


    public static boolean fetch(final MainActivity mainActivity) {

        /** Load puzzle stage */
        g.c().b().a("users").a(user.u()).a("puzzle").a(new p() {
            @Override
            public void a(c.b.b.m.a_2 dataSnapshot) {
                // Both default to 0 when no child's b() text equals level or stage, ignoring case.
                // A non-numeric value makes Integer.valueOf throw inside this callback.
                int level = 0;
                int stage = 0;
                for (c.b.b.m.a_2 snapshot : dataSnapshot.a()) {
                    if (snapshot.b().equalsIgnoreCase("level")) {
                        level = Integer.valueOf(snapshot.d().toString());
                    } else if (snapshot.b().equalsIgnoreCase("stage")) {
                        stage = Integer.valueOf(snapshot.d().toString());
                    }
                }
                /** Construct puzzle levels and display puzzle */
                mainActivity.game = new GameState(mainActivity, level);
                mainActivity.game.stage = stage;
                mainActivity.displayPuzzle(mainActivity.game.puzzles[mainActivity.game.stage]);
                mainActivity.updateLabels();
                // Index 1 plays the start clip.
                Events.playSound(1);
            }

            @Override
            public void a(c.b.b.m.b_2 databaseError) {
            }
        });

        // Always returns true, whatever the listener later receives.
        return true;
    }

    public static void saveCoins(int coins) {

        if (user == null) return;
        g.c()
                .b()
                .a("users")
                .a(user.u())
                .a("coins")
                .a(coins);

    }

    public static boolean restore(final MainActivity mainActivity) {

        /** Load coins */

        if (user == null) return false;
        try {
            g.c()
                    .b()
                    .a("users")
                    .a(user.u())
                    .a("coins")
                    .a(new p() {
                        @Override
                        public void a(c.b.b.m.a_2 dataSnapshot) {
                            // A null snapshot or a null value sets 100 coins, while the error
                            // callback below sets 0.
                            if (dataSnapshot != null && dataSnapshot.d() != null)
                                mainActivity.coins = Integer.valueOf(dataSnapshot.d().toString());
                            else mainActivity.coins = 100;
                            mainActivity.updateLabels();
                        }

                        @Override
                        public void a(c.b.b.m.b_2 databaseError) {
                            mainActivity.coins = 0;
                            mainActivity.updateLabels();
                        }
                    });
        } catch (Exception e) {
            // Only an exception thrown while the call chain runs reaches here and gives false.
            e.printStackTrace();
            return false;
        }
        return true;

    }

    public static void saveGame(GameState game) {
        c.b.b.m.d db = g.c().b();

        // Level and stage go through two separate chains, under the puzzle children that fetch
        // looks for as level and stage.
        db.a("users").a(user.u()).a("puzzle").a("level").a(game.level);
        db.a("users").a(user.u()).a("puzzle").a("stage").a(game.stage);
    }

}
