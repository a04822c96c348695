import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Console game of a person against VCAgent: java HexGame [boardSize] [R|B]. Red moves first and
 * links row 0 to the last row; Blue links column 0 to the last column.
 */
public class HexGame {

    public static void main(String[] args) throws IOException {
        int n = args.length > 0 ? Integer.parseInt(args[0]) : 11;
        int person = args.length > 1 && args[1].equalsIgnoreCase("B") ? Colour.BLUE : Colour.RED;
        VCAgent agent = new VCAgent(n, -person);
        int[][] board = new int[n][n];
        agent.setBoard(board);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

        int toMove = Colour.RED;
        for (int turn = 0; Board.hasEmpty(board); turn++) {
            Board.printBoard(board);
            int[] move;
            if (toMove == agent.getPlayerCode()) {
                agent.moveCount = turn;
                if (turn == 1 && agent.SwapCustom(board)) {
                    // The agent takes the first stone as its own; the person now plays the other colour.
                    agent.myRole = -agent.myRole;
                    person = -person;
                    System.out.println("VCAgent swaps and now plays " + colourName(agent.myRole));
                    continue;
                }
                move = turn == 0 ? agent.makeFirstMovePrecomputed() : agent.MoveWrapper();
                System.out.println("VCAgent plays " + move[0] + " " + move[1]);
            } else {
                move = readMove(in, board);
                if (move == null) return;
            }
            board[move[0]][move[1]] = toMove;
            int winner = Board.isGameEnded(board, toMove);
            if (winner != Colour.EMPTY) {
                Board.printBoard(board);
                System.out.println(colourName(winner) + " wins: " + (winner == person ? "you" : "VCAgent"));
                return;
            }
            toMove = -toMove;
        }
    }

    // Asks until a line names a free cell as "row col"; null at the end of input.
    static int[] readMove(BufferedReader in, int[][] board) throws IOException {
        while (true) {
            System.out.print("Your move (row col): ");
            String line = in.readLine();
            if (line == null) return null;
            String[] parts = line.trim().split("\\s+");
            try {
                if (parts.length == 2) {
                    int row = Integer.parseInt(parts[0]);
                    int col = Integer.parseInt(parts[1]);
                    if (row >= 0 && col >= 0 && row < board.length && col < board.length
                            && board[row][col] == Colour.EMPTY) return new int[]{row, col};
                }
            } catch (NumberFormatException e) {
                // not a number: the hint follows
            }
            System.out.println("Type two numbers from 0 to " + (board.length - 1) + " naming a free cell, e.g. 3 4");
        }
    }

    static String colourName(int colour) {
        return colour == Colour.RED ? "Red" : "Blue";
    }
}
