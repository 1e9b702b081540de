/*
 * Runs the mod end to end: play starts the launcher in a child JVM, feeds it a script of game
 * commands and returns all it prints, and each test checks that text. The assertions pin down
 * which shift-Q presses drop one whole stack, which also take matching stacks, and which drop
 * nothing.
 */
package com.example.quickdrop;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class QuickDropTest {
    static String play(String commands) throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher").redirectErrorStream(true).start();
        // Semicolons become newlines because the game reads one command a line; closing stdin ends
        // that loop, so readAllBytes returns once the game exits.
        game.getOutputStream().write(commands.replace(';', '\n').getBytes());
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes());
    }

    @Test
    void start() throws Exception {
        assertTrue(play("").contains("Quick Drop Mod has been initialized."));
    }

    @Test
    void quickDrop() throws Exception {
        assertTrue(play("open 1;put 0 dirt 64;hover 0;press q shift").endsWith("dropped 64 dirt from slot 0\n"));
    }

    @Test
    void bulkDropTakesSameItemAndNameOnly() throws Exception {
        // The press on slot 1 follows a matching one on slot 0, so it also takes slot 2, while
        // slot 3 (stone named dirt) and slot 5 (dirt named Fancy) stay.
        assertTrue(play("open 6;put 0 dirt 64;put 1 dirt 12;put 2 dirt 7;put 3 stone 5 64 0 dirt;put 4 dirt 9 64 0 Fancy;"
                + "put 5 dirt 8 64 0 Fancy;hover 4;press q shift;hover 0;press q shift;hover 1;press q shift;show")
                .endsWith("slot 2: empty\nslot 3: 5 dirt\nslot 4: empty\nslot 5: 8 Fancy\n"));
    }

    @Test
    void protectedStacksStayAndPressIsSwallowed() throws Exception {
        assertFalse(play("open 2;put 0 totem 1 1;put 1 bow 2 64 384;hover 0;press q shift;hover 1;press q shift")
                .contains("dropped"));
    }

    @Test
    void reboundDropKey() throws Exception {
        assertTrue(play("bind r;open 1;put 0 dirt 64;hover 0;press q shift;show;press r shift")
                .endsWith("slot 0: 64 dirt\ndropped 64 dirt from slot 0\n"));
    }

    @Test
    void pressesWithoutShiftOrScreenAreLeftToTheGame() throws Exception {
        assertTrue(play("press q shift;open 1;put 0 dirt 64;hover 0;press q").endsWith("dropped 1 dirt from slot 0\n"));
    }

    @Test
    void lateOrAfterBulkPressIsSingleDrop() throws Exception {
        // After the 600 ms pause slot 2 drops alone; the next press then bulk-drops, finding only
        // slot 1, and the press after that bulk clears slot 0 but leaves slot 2 with 5.
        assertTrue(play("open 3;put 0 dirt 1;put 1 dirt 2;put 2 dirt 3;hover 0;press q shift;wait 600;hover 2;press q shift;"
                + "hover 1;press q shift;put 0 dirt 4;put 2 dirt 5;hover 0;press q shift;show")
                .endsWith("from slot 2\ndropped 2 dirt from slot 1\ndropped 4 dirt from slot 0\nslot 0: empty\nslot 1: empty\nslot 2: 5 dirt\n"));
    }

    @Test
    void sameEmptySlotBulkDropsAndEmptyPressKeepsRecord() throws Exception {
        // Pressing on empty slot 2 keeps the record of slot 0, so the second press on slot 0, now
        // empty, still drops slot 1's 3 dirt.
        assertTrue(play("open 3;put 0 dirt 64;put 1 dirt 3;hover 0;press q shift;hover 2;press q shift;hover 0;press q shift")
                .endsWith("dropped 3 dirt from slot 1\n"));
    }
}
