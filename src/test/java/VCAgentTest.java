/*
 * Tests VCAgent's move choice, its constructor with tuned parameters, its opening and swap
 * decisions, and its static distance helpers. move() loads the same 7x7 position and sets
 * moveCount before calling MoveWrapper, so each agent is judged on one board at one stage of play.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class VCAgentTest {

    // 7x7: Red holds column 2 but for row 3, so (3,2) finishes Red's chain.
    static int[][] openChain() {
        int[][] board = new int[7][7];
        for (int row = 0; row < 7; row++) if (row != 3) board[row][2] = Colour.RED;
        // (3,1) and (2,3) sit beside the gap at (3,2), so Blue has not yet closed it.
        int[][] blue = {{3, 1}, {2, 3}, {4, 0}, {5, 5}, {0, 0}, {6, 6}};
        for (int[] cell : blue) board[cell[0]][cell[1]] = Colour.BLUE;
        return board;
    }

    static int[] move(VCAgent agent) {
        agent.setBoard(openChain());
        // Twelve matches the stones on the board: six Red and six Blue.
        agent.moveCount = 12;
        return agent.MoveWrapper();
    }

    @Test
    void finishesItsChainOrBlocksTheOpponents() {
        // Red wins by filling (3,2), and Blue must take the same cell to block, so both colours
        // expect it.
        assertArrayEquals(new int[]{3, 2}, move(new VCAgent(7, Colour.RED)));
        assertArrayEquals(new int[]{3, 2}, move(new VCAgent(7, Colour.BLUE)));
    }

    @Test
    void tunedParametersAreAllRequired() {
        Map<String, Integer> parameters = new HashMap<>();
        // With all four keys the agent plays as the default one does; dropping any single key
        // makes the constructor throw.
        parameters.put("offset_unit", 40);
        parameters.put("default_bridge_unit", 40);
        parameters.put("init_vc_potential", 100);
        parameters.put("init_conn_difficulty", 100);
        assertArrayEquals(new int[]{3, 2}, move(new VCAgent(7, Colour.RED, parameters)));
        parameters.remove("init_vc_potential");
        assertThrows(NullPointerException.class, () -> new VCAgent(7, Colour.RED, parameters));
    }

    @Test
    void openingPicksAFreeCellNearACorner() {
        VCAgent agent = new VCAgent(11, Colour.RED);
        int[] first = agent.makeFirstMovePrecomputed();
        // After three of the four candidates are taken, only (9,9) is left.
        assertTrue(java.util.List.of("1 0", "1 1", "9 9", "9 10").contains(first[0] + " " + first[1]));
        agent.board[1][0] = Colour.BLUE;
        agent.board[1][1] = Colour.BLUE;
        agent.board[9][10] = Colour.BLUE;
        assertArrayEquals(new int[]{9, 9}, agent.makeFirstMovePrecomputed());

        VCAgent small = new VCAgent(7, Colour.RED);
        small.board[0][0] = Colour.BLUE;
        small.board[6][6] = Colour.BLUE;
        // The pick may vary between calls, so it is drawn 50 times; each cell must be free and lie
        // near corner (0,0), where row plus column is at most 3, or near (6,6), where it is at
        // least 9.
        for (int i = 0; i < 50; i++) {
            int[] cell = small.makeFirstMovePrecomputed();
            assertEquals(Colour.EMPTY, small.board[cell[0]][cell[1]]);
            assertTrue(cell[0] + cell[1] <= 3 || cell[0] + cell[1] >= 9, cell[0] + " " + cell[1]);
        }
    }

    @Test
    void swapsOnlyForAStrongFirstStone() {
        VCAgent agent = new VCAgent(11, Colour.BLUE);
        int[][] board = new int[11][11];
        board[5][5] = Colour.RED;
        // A centre first stone is worth swapping and a corner one is not; Swap on 7x7 must agree.
        assertTrue(agent.SwapCustom(board));
        board[5][5] = Colour.EMPTY;
        board[0][0] = Colour.RED;
        assertFalse(agent.SwapCustom(board));

        VCAgent small = new VCAgent(7, Colour.BLUE);
        int[][] smallBoard = new int[7][7];
        smallBoard[3][3] = Colour.RED;
        assertTrue(small.Swap(smallBoard));
        smallBoard[3][3] = Colour.EMPTY;
        smallBoard[0][0] = Colour.RED;
        assertFalse(small.Swap(smallBoard));
    }

    @Test
    void lossRules() {
        assertEquals(475, VCAgent.gravityLoss(0, 0, 11, 190, 2, "manhattan"));
        // A fifth argument of 0 gives no loss at all.
        assertEquals(0, VCAgent.gravityLoss(0, 0, 11, 190, 0, "manhattan"));
        // From (0,0) to (3,4) the straight-line distance is 5 and the Manhattan distance is 3 + 4
        // = 7.
        assertEquals(5, VCAgent.getDistance(0, 0, 3, 4, "euclidean"));
        assertEquals(7, VCAgent.getDistance(0, 0, 3, 4, "manhattan"));
        assertEquals(0, VCAgent.getDistance(0, 0, 3, 4, "chebyshev"));
    }
}
