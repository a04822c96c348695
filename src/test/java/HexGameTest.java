/*
 * Runs HexGame.main end to end by swapping System.in for scripted moves and capturing System.out
 * as text. The finally block puts both streams back, so a failing game cannot leave later tests
 * reading or writing the fake streams.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class HexGameTest {

    static String play(String input, String... args) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(buffer, true));
            HexGame.main(args);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void playsToAWinnerAndHintsOnATypo() throws Exception {
        // "x y" forces the hint first; then every cell of a 5x5 board is offered in order, so each
        // taken cell is refused and the next free one is played until someone wins.
        StringBuilder input = new StringBuilder("x y\n");
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 5; col++) input.append(row).append(' ').append(col).append('\n');
        }
        String output = play(input.toString(), "5");
        assertTrue(output.contains("Type two numbers from 0 to 4"), output);
        // The last printed line must be the winner announcement.
        assertTrue(output.trim().matches("(?s).*\\n(Red|Blue) wins: (you|VCAgent)"), output);
    }

    @Test
    void agentSwapsAfterACentreOpening() throws Exception {
        // With no arguments the board is 11x11 and the person is Red, so "5 5" is a centre
        // opening.
        assertTrue(play("5 5\n").contains("VCAgent swaps and now plays Red"));
    }
}
