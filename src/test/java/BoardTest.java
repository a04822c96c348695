/*
 * Unit tests for the Board helpers: win detection along hex neighbours, conversion of a grid to a
 * compact string and back, copying, the free-cell check, and the column alignment of the drawn
 * board. Each test builds its own small int grid, so no state passes between tests.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BoardTest {

    @Test
    void winDetectionFollowsHexNeighbours() {
        int[][] board = new int[4][4];
        // Blue's stones link column 0 to column 3 only if (1,1) touches (0,2), the cell one row up
        // and one column right, so the win shows that diagonal counts as a neighbour.
        board[1][0] = Colour.BLUE;
        board[1][1] = Colour.BLUE;
        board[0][2] = Colour.BLUE;
        board[0][3] = Colour.BLUE;
        assertEquals(Colour.BLUE, Board.isGameEnded(board, Colour.BLUE));
        assertEquals(Colour.EMPTY, Board.isGameEnded(board, Colour.RED));
        // Clearing (0,2) breaks the only link, so the same call must report no winner.
        board[0][2] = Colour.EMPTY;
        assertEquals(Colour.EMPTY, Board.isGameEnded(board, Colour.BLUE));

        int[][] red = new int[4][4];
        for (int row = 0; row < 4; row++) red[row][2] = Colour.RED;
        assertEquals(Colour.RED, Board.isGameEnded(red, Colour.RED));
    }

    @Test
    void boardStringRoundTrips() {
        int[][] board = {{Colour.BLUE, Colour.EMPTY}, {Colour.EMPTY, Colour.RED}};
        // Each cell is written as B, R or 0 for empty, and every row ends with a comma.
        assertEquals("B0,0R,", Board.printBoardSimpleStr(board));
        assertArrayEquals(board, Board.generateBoardFromStr("B0,0R,", 2));
    }

    @Test
    void copyIsIndependentAndFreeCellsAreFound() {
        int[][] board = {{Colour.BLUE, Colour.RED}, {Colour.RED, Colour.BLUE}};
        int[][] copy = Board.getBoardCopy(board);
        // A change to the copy must not reach the original, which shows the rows are not shared.
        copy[0][0] = Colour.EMPTY;
        assertEquals(Colour.BLUE, board[0][0]);
        assertFalse(Board.hasEmpty(board));
        assertTrue(Board.hasEmpty(copy));
    }

    @Test
    void drawnCellsLineUpInEveryRow() {
        int[][] board = new int[5][5];
        board[1][2] = Colour.BLUE;
        board[3][0] = Colour.RED;
        board[3][4] = Colour.BLUE;
        int width = -1;
        for (String line : Board.printBoard(board).split("\n")) {
            // Only lines with a '[' hold cells; the span from the first '[' to the last ']' must
            // match the first such row, whatever stones a row holds.
            if (!line.contains("[")) continue;
            int cells = line.lastIndexOf(']') - line.indexOf('[');
            if (width < 0) width = cells;
            assertEquals(width, cells, line);
        }
    }
}
